// Stand-in for the Baidu location SDK (com.baidu.location) in this build: the location device.
// There is no positioning here: each start() delivers one fix, read from the system properties
// location.latitude, location.longitude, location.city, location.cityCode and location.address
// (defaults: Beijing), to the registered listeners on the main thread. stop() drops a fix not yet
// delivered.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public static final String PROP_LATITUDE = "location.latitude";
    public static final String PROP_LONGITUDE = "location.longitude";
    public static final String PROP_CITY = "location.city";
    public static final String PROP_CITY_CODE = "location.cityCode";
    public static final String PROP_ADDRESS = "location.address";

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * The option is only stored and deliver never reads it, unlike the Baidu SDK, where it sets
     * things such as the scan interval and coordinate type.
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    static BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        location.setLatitude(doubleProperty(PROP_LATITUDE, 39.9042));
        location.setLongitude(doubleProperty(PROP_LONGITUDE, 116.4074));
        location.setCity(System.getProperty(PROP_CITY, "北京市"));
        location.setCityCode(System.getProperty(PROP_CITY_CODE, "131"));
        location.setAddrStr(System.getProperty(PROP_ADDRESS, "北京市东城区东长安街"));
        return location;
    }

    private static double doubleProperty(String name, double fallback) {
        String value = System.getProperty(name);
        if (value == null) {
            return fallback;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
