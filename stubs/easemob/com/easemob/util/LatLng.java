// Stand-in replacement of the Easemob SDK class com.easemob.util.LatLng for this build.
package com.easemob.util;

public class LatLng {

    public double latitude;
    public double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
