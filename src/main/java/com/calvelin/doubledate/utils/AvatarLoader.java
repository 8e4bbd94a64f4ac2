/*
 * Shows a head picture at the middle image size through ImageLoader.
 */
package com.calvelin.doubledate.utils;

import com.facebook.drawee.view.DraweeView;

/**
 * Shows a user's head picture at middle size.
 */
public class AvatarLoader {

    /**
     * @param refresh drop the cached copy first, as after the user uploaded a new picture
     */
    public static void load(DraweeView<?> view, String path, boolean refresh) {
        // Any null or cache handling is left to ImageLoader.display.
        ImageLoader.display(view, path, ImageSize.SIZE_MIDDLE, refresh);
    }
}
