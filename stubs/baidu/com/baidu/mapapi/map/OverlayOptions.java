// Stand-in for the Baidu map SDK (com.baidu.mapapi) in this build: the description of an overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
