// Stand-in for the Baidu map SDK (com.baidu.mapapi) in this build: the map controller of a MapView. Nothing is
// drawn; it keeps the overlays, the map status and the my-location settings the app gives it.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private MapStatus mapStatus;
    private MyLocationConfiguration myLocationConfiguration;

    BaiduMap(MapStatus initial) {
        this.mapStatus = initial != null ? initial : new MapStatus(null, MapStatus.DEFAULT_ZOOM);
    }

    /**
     * Gives a plain Overlay even for MarkerOptions, where the Baidu map returns a Marker.
     */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = new Overlay(options);
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) {
            mapStatus = update.applyTo(mapStatus);
        }
    }

    /** No animation here: the new status is taken at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        this.myLocationConfiguration = configuration;
    }
}
