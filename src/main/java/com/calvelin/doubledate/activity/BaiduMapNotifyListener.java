/*
 * Notify listener for BaiduMapActivity whose onNotify is empty, so each notification and its
 * location and float argument are dropped.
 */
package com.calvelin.doubledate.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDNotifyListener;

public class BaiduMapNotifyListener extends BDNotifyListener {
    final BaiduMapActivity activity;

    public BaiduMapNotifyListener(BaiduMapActivity activity) { this.activity = activity; }

    @Override
    public void onNotify(BDLocation bdLocation, float v) { }
}
