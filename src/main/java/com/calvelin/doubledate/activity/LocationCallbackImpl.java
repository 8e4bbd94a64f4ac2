/*
 * Receives a location fix and stores it on the registration fragment, then has the fragment show
 * the city from that stored field, so the store must come first.
 */
package com.calvelin.doubledate.activity;

import com.baidu.location.BDLocation;
import com.calvelin.doubledate.manager.LocationCallback;

class LocationCallbackImpl implements LocationCallback {

    final RegisterAddInfoFragment fragment;

    LocationCallbackImpl(RegisterAddInfoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 获取到位置
     */
    @Override
    public void onLocationReceived(BDLocation bdLocation) {
        fragment.location = bdLocation;
        fragment.showCity(fragment.location);
    }
}
