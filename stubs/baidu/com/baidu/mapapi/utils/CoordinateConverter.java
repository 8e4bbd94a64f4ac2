// Stand-in for the Baidu map SDK (com.baidu.mapapi) in this build: the coordinate converter. This
// build has no map datum of its own, so the point comes back unchanged.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {

    public enum CoordType {
        COMMON
    }

    private LatLng source;
    private CoordType from;

    public CoordinateConverter() {
    }

    public CoordinateConverter from(CoordType type) {
        this.from = type;
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        this.source = latLng;
        return this;
    }

    /**
     * Ignores from; the Baidu converter shifts COMMON (GCJ-02) points into BD-09.
     */
    public LatLng convert() {
        if (source == null) {
            return null;
        }
        return new LatLng(source.latitude, source.longitude);
    }
}
