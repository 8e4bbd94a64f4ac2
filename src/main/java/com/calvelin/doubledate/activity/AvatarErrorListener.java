/*
 * Volley error handler for fetching the WeChat avatar in WechatRegisterAddInfoFragment; on failure
 * it sets the fragment's avatarPath to null.
 */
package com.calvelin.doubledate.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The WeChat avatar could not be fetched; the user picks a picture instead.
 */
class AvatarErrorListener implements Response.ErrorListener {

    final WechatRegisterAddInfoFragment fragment;

    AvatarErrorListener(WechatRegisterAddInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Null marks that no avatar file is available from this fetch.
        fragment.avatarPath = null;
    }
}
