/*
 * Shows a Baidu map in one of two modes, chosen by the latitude extra. With latitude 0 it turns on
 * the my-location layer, shows a spinner and prepares a LocationClient that onResume starts and
 * onPause stops; sendLocation later returns the static lastLocation to the caller as a result.
 * With any other latitude it converts the given point, drops a marker there and hides the send
 * button, so the screen only displays. The static instance, mapView and lastLocation fields are
 * shared with listener classes in the package. A BroadcastReceiver turns the SDK's permission and
 * network error broadcasts into toasts.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.CoordinateConverter.CoordType;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.ToastUtils;

public class BaiduMapActivity extends BaseActivity {

    private static final String               MAP_TAG              = "map";
    /**
     * Set in onCreate and used by the receiver for its toasts; because it is static, it keeps
     * pointing at the last created map screen.
     */
    public static BaiduMapActivity            instance             = null;
    static MapView                            mapView              = null;
    /**
     * Cleared in onPause, so sendLocation only sends a fix received after the latest resume.
     */
    static BDLocation                         lastLocation         = null;
    BaiduMap                                  baiduMap;

    public BaiduMapLocationListener           locationListener     = new BaiduMapLocationListener(this);
    public BaiduMapNotifyListener             statusListener       = null;
    private LocationMode                      locationMode;
    FrameLayout                               container            = null;
    Button                                    sendButton           = null;
    EditText                                  addressEdit          = null;
    int                                       flag                 = 0;
    LocationClient                            locationClient;

    private BaiduSDKReceiver                  sdkReceiver;

    ProgressDialog                            progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // 在使用SDK各组件之前初始化context信息，传入ApplicationContext
        // 注意该方法要再setContentView方法之前实现
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_baidumap);
        mapView = (MapView) this.findViewById(R.id.bmapView);
        sendButton = (Button) this.findViewById(R.id.btn_location_send);
        Intent intent = getIntent();
        // A missing extra reads as 0, so 0 means no location was passed; a real latitude of
        // exactly 0 also lands in locating mode.
        double latitude = intent.getDoubleExtra("latitude", 0);
        locationMode = LocationMode.NORMAL;
        baiduMap = mapView.getMap();
        // Starting zoom is 15; showLocation animates closer, to 17, on the marker.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15f);
        baiduMap.setMapStatus(msu);

        enableLongClick();

        if (latitude == 0) {
            baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, null));
            startLocating();
        } else {
            // Read only in display mode; a missing longitude also defaults to 0.
            double longtitude = intent.getDoubleExtra("longitude", 0);
            String address = intent.getStringExtra("address");
            showLocation(latitude, longtitude, address);
        }

        // 注册 SDK 广播监听者
        IntentFilter iFilter = new IntentFilter();
        // These action strings must match the ones onReceive compares against.
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        sdkReceiver = new BaiduSDKReceiver(this);
        // Registered here and unregistered in onDestroy, so the two calls pair up for each
        // instance.
        registerReceiver(sdkReceiver, iFilter);
    }

    /**
     * Converts the given point from CoordType.COMMON to Baidu map coordinates, then places a
     * draggable marker at z-index 4 and animates to it. The marker and the camera therefore use
     * the same converted point.
     */
    private void showLocation(double latitude, double longtitude, String address) {
        sendButton.setVisibility(View.GONE);
        LatLng llGPS = new LatLng(latitude, longtitude);
        CoordinateConverter converter = new CoordinateConverter();
        converter.coord(llGPS);
        converter.from(CoordType.COMMON);
        LatLng convertLatLng = converter.convert();
        MarkerOptions ooA = new MarkerOptions().position(convertLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka))
                                               .zIndex(4).draggable(true);
        baiduMap.addOverlay(ooA);

        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(convertLatLng, 17f);
        baiduMap.animateMapStatus(u);
    }

    /**
     * Only configures the client; it begins reporting when onResume calls start, which runs after
     * onCreate. Fixes are requested in gcj02 with full address data and a scan span of 30000 ms,
     * one update every 30 seconds.
     */
    private void startLocating() {
        String Making_sure_your_location = getResources().getString(R.string.Making_sure_your_location);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(Making_sure_your_location);
        progressDialog.setOnCancelListener(new BaiduMapCancelListener(this));
        progressDialog.show();
        locationClient = new LocationClient(BaiduMapActivity.this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("gcj02");// 设置坐标类型
        option.setScanSpan(30000);
        option.setAddrType("all");
        locationClient.setLocOption(option);
    }

    @Override
    protected void onPause() {

        mapView.onPause();
        // locationClient is null in display mode, hence the null checks here and in onResume and
        // onDestroy.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onPause();
        BaiduMapActivity.lastLocation = null;
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        if (locationClient != null) {
            locationClient.start();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        if (locationClient != null) {
            locationClient.stop();
        }
        mapView.onDestroy();
        unregisterReceiver(sdkReceiver);
        super.onDestroy();
    }

    private void enableLongClick() {
        mapView.setLongClickable(true);
    }

    @Override
    // 重写返回按钮（点击返回时不在显示地图）
    public void back(View view) {
        finish();
    }

    /**
     * Writes the fix into the launching intent, so the result also carries whatever extras that
     * intent already had. It then finishes with a slide transition.
     */
    public void sendLocation(View view) {
        // Nothing is sent when no fix has arrived since the last resume.
        if (lastLocation == null) {
            ToastUtils.showToast(this, getResources().getString(R.string.Making_sure_your_location), Toast.LENGTH_SHORT);
            return;
        }
        Intent intent = getIntent();
        intent.putExtra("latitude", lastLocation.getLatitude());
        intent.putExtra("longitude", lastLocation.getLongitude());
        intent.putExtra("address", lastLocation.getAddrStr());
        intent.putExtra("city", lastLocation.getCity());
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    public class BaiduSDKReceiver extends BroadcastReceiver {

        final BaiduMapActivity activity;

        public BaiduSDKReceiver(BaiduMapActivity activity){
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();
            String Network_error = activity.getResources().getString(R.string.Network_error);
            // Toasts go through the static instance rather than the receiver's own activity
            // reference; any other action is ignored.
            if (s.equals("permission check error")) {
                String please_check = activity.getResources().getString(R.string.please_check);
                ToastUtils.showToast(instance, please_check, Toast.LENGTH_SHORT);
            } else if (s.equals("network error")) {
                ToastUtils.showToast(instance, Network_error, Toast.LENGTH_SHORT);
            }
        }
    }
}
