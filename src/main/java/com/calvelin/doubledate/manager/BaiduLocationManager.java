/*
 * Lazily created singleton around a Baidu LocationClient. init builds the client, attaches a
 * LocationReceiver and applies the options, after which start and stop drive it. The receiver
 * keeps usable fixes in lastLocation and passes each fix to the callback set through setCallback,
 * then clears that callback, so it fires once. registerListener attaches extra listeners that hear
 * every fix.
 */
package com.calvelin.doubledate.manager;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位封装
 */
public class BaiduLocationManager {
    private static BaiduLocationManager instance = null;

    private Context context;
    /**
     * Package-visible so LocationReceiver can invoke it and clear it after one fix.
     */
    LocationCallback callback;
    private LocationClient client;
    private LocationReceiver receiver;
    /**
     * Written by LocationReceiver only when a fix carries a city, and null until the first such
     * fix.
     */
    BDLocation lastLocation;

    private BaiduLocationManager() {

    }

    public static BaiduLocationManager getInstance() {
        if (instance == null) {
            synchronized (BaiduLocationManager.class) {
                if (instance == null) {
                    instance = new BaiduLocationManager();
                }
            }
        }

        return instance;
    }

    /**
     * Must run before start, stop or the listener methods: until then client is null and those
     * calls silently do nothing.
     */
    public void init(Context context) {
        this.context = context;
        client = new LocationClient(this.context);
        receiver = new LocationReceiver(this);
        client.registerLocationListener(receiver);
        configureClient();
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    /**
     * Adds a listener that hears every location the client reports, besides the one-shot callback;
     * init must have been called.
     */
    public void registerListener(BDLocationListener listener) {
        if (client != null) {
            client.registerLocationListener(listener);
        }
    }

    public void unregisterListener(BDLocationListener listener) {
        if (client != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public void stop() {
        if (client != null) {
            client.stop();
        }
    }

    public void start() {
        if (client != null) {
            client.start();
        }
    }

    private void configureClient() {
        LocationClientOption option = new LocationClientOption();
        //设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回的定位结果坐标系
        option.setCoorType("gcj02");
        //设置发起定位请求的间隔(ms)
        int span=30000;
        // 30000 ms asks for a fix every 30 seconds, although LocationReceiver stops the client as
        // soon as a fix arrives.
        option.setScanSpan(span);
        //设置需要地址信息
        option.setIsNeedAddress(true);
        //设置使用gps
        option.setOpenGps(true);
        //设置在stop的时候不杀死定位SDK的进程
        option.setIgnoreKillProcess(true);
        client.setLocOption(option);
    }

    public BDLocation getLastLocation() {
        return lastLocation;
    }
}
