package com.calvelin.doubledate.utils;

import android.content.res.Resources;

/**
 * dp to pixel conversions and screen sizes from the system metrics.
 */
public class DensityUtils2 {

    public static int dpToPx(float dp) {
        return DensityUtils.toPx(dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight() {
        return DensityUtils.getStatusBarHeight();
    }
}
