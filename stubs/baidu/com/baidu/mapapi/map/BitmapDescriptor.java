// Stand-in for the Baidu map SDK (com.baidu.mapapi) in this build: a marker image, named by its resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
