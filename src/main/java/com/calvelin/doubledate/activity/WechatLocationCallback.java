/*
 * Stores each received location on the WeChat registration fragment and derives the city from it.
 * It then re-runs isFormValid, so the next button reflects the new city.
 */
package com.calvelin.doubledate.activity;

import com.baidu.location.BDLocation;
import com.calvelin.doubledate.manager.LocationCallback;

/**
 * The first location fix fills in the city of the WeChat registration form.
 */
class WechatLocationCallback implements LocationCallback {

    final WechatRegisterAddInfoFragment fragment;

    WechatLocationCallback(WechatRegisterAddInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationReceived(BDLocation location) {
        // A null fix, or a fragment no longer attached, is ignored, and fragment.location keeps
        // its last value.
        if (location == null || fragment.getActivity() == null) {
            return;
        }
        fragment.location = location;
        fragment.setCityFromLocation(location);
        fragment.setNextEnabled(fragment.isFormValid());
    }
}
