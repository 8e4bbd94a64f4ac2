/*
 * Forwards each call unchanged to ImageLoader, so path handling, clearing on null and cache
 * refresh all follow ImageLoader's rules.
 */
package com.calvelin.doubledate.utils;

import android.net.Uri;

import com.facebook.drawee.view.DraweeView;

/**
 * Older entry points of the image loading; each goes through ImageLoader.
 */
public class ImageUtils {

    /**
     * load, loadImage and displayImage here make the same call; refresh evicts the cached copy
     * before loading.
     */
    public static void load(DraweeView<?> view, String path, ImageSize size, boolean refresh) {
        ImageLoader.display(view, path, size, refresh);
    }

    public static void loadImage(DraweeView<?> view, String path, ImageSize size, boolean refresh) {
        ImageLoader.display(view, path, size, refresh);
    }

    public static void displayImage(DraweeView<?> view, String path, ImageSize size, boolean refresh) {
        ImageLoader.display(view, path, size, refresh);
    }

    public static void displayUri(DraweeView<?> view, Uri uri) {
        ImageLoader.loadUri(view, uri);
    }

    /**
     * displayResource and setResource both load a resource id through its resource uri.
     */
    public static void displayResource(DraweeView<?> view, int resId) {
        ImageLoader.loadResource(view, resId);
    }

    public static void setResource(DraweeView<?> view, int resId) {
        ImageLoader.loadResource(view, resId);
    }
}
