/*
 * Fixed decode sizes. ImageLoader passes the edge as both resize width and height, and skips
 * resizing when the edge is 0.
 */
package com.calvelin.doubledate.utils;

/**
 * Sizes an image is decoded at. The edge is the longest side in pixels; 0 keeps the source size.
 */
public enum ImageSize {
    SIZE_LITTLE(160),
    SIZE_MIDDLE(480),
    SIZE_DEFAULT(0);

    private final int edge;

    ImageSize(int edge) {
        this.edge = edge;
    }

    public int getEdge() {
        return edge;
    }
}
