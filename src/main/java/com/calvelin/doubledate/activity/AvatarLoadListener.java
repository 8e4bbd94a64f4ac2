/*
 * Volley success handler for the WeChat avatar in WechatRegisterAddInfoFragment: it saves the
 * bitmap, shows it and sets avatarChanged.
 */
package com.calvelin.doubledate.activity;

import android.graphics.Bitmap;

import com.android.volley.Response;

/**
 * The WeChat avatar arrived: it is saved as the profile picture and shown.
 */
class AvatarLoadListener implements Response.Listener<Bitmap> {

    final WechatRegisterAddInfoFragment fragment;

    AvatarLoadListener(WechatRegisterAddInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Bitmap bitmap) {
        // A null bitmap, or a fragment no longer attached to an activity, ends it here, so nothing
        // is saved or drawn for a page that is gone.
        if (bitmap == null || fragment.getActivity() == null) {
            return;
        }
        fragment.saveBitmap("wechat_avatar", bitmap);
        fragment.avatarView.setImageBitmap(bitmap);
        fragment.avatarChanged = true;
    }
}
