/*
 * Handles location fixes from the Baidu location SDK for BaiduMapActivity. Every non-null fix
 * enables the send button and dismisses the progress dialog. If the fix's coordinates differ from
 * the static BaiduMapActivity.lastLocation, the fix replaces it, and the map is cleared, given a
 * single draggable marker at the converted point, and animated there. Because lastLocation is
 * static, it outlives any one activity instance, so a new screen that gets the same coordinates
 * skips the redraw.
 */
package com.calvelin.doubledate.activity;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.calvelin.doubledate.R;

/**
 * 定位监听器
 */
public class BaiduMapLocationListener implements BDLocationListener {
    final BaiduMapActivity activity;

    public BaiduMapLocationListener(BaiduMapActivity activity) { this.activity = activity; }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null fix is ignored entirely: the send button and the dialog stay as they were.
        if (bdLocation != null) {
            Log.d("map", "On location change received:" + bdLocation);
            Log.d("map", "addr:" + bdLocation.getAddrStr());
            Log.d("map", "city:" + bdLocation.getCity());
            activity.sendButton.setEnabled(true);
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }

            // The comparison uses exact double equality, so a fix that moves even slightly counts
            // as new and redraws the map.
            if (BaiduMapActivity.lastLocation != null && BaiduMapActivity.lastLocation.getLatitude() == bdLocation.getLatitude() && BaiduMapActivity.lastLocation.getLongitude() == bdLocation.getLongitude()) {
                Log.d("map", "same location, skip refresh");
            } else {
                BaiduMapActivity.lastLocation = bdLocation;
                // Clearing first removes the old marker, so only the newest position is marked.
                activity.baiduMap.clear();
                LatLng cenpt = new LatLng(BaiduMapActivity.lastLocation.getLatitude(), BaiduMapActivity.lastLocation.getLongitude());
                CoordinateConverter converter = new CoordinateConverter();
                converter.coord(cenpt);
                // Declares the source as COMMON coordinates; the converted point, not the raw fix,
                // is what gets marked and centred.
                converter.from(CoordinateConverter.CoordType.COMMON);
                LatLng desLatLng = converter.convert();
                MarkerOptions options = new MarkerOptions().position(desLatLng)
                    .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_marka))
                    .zIndex(4).draggable(true);
                activity.baiduMap.addOverlay(options);
                // Centres on the marker at zoom level 17.
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(desLatLng, 17);
                activity.baiduMap.animateMapStatus(mMapStatusUpdate);
            }
        }
    }

    /**
     * Empty: legacy fixes change nothing on the map.
     */
    public void onLegacyLocation(BDLocation bdLocation) { }
}
