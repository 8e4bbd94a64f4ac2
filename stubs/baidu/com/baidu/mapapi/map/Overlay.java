// Stand-in for the Baidu map SDK (com.baidu.mapapi) in this build: an overlay added to a BaiduMap.
package com.baidu.mapapi.map;

public class Overlay {

    final OverlayOptions options;

    Overlay(OverlayOptions options) {
        this.options = options;
    }
}
