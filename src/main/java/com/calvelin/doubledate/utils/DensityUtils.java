/*
 * Converts between density-independent units and pixels and reads screen sizes from display
 * metrics. Every dp conversion ends in toPx, so rounding is the same whichever alias or metrics
 * source is used.
 */
package com.calvelin.doubledate.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Conversions between dp, sp and pixels, and the screen's sizes. The variants without a Context
 * use the system metrics.
 */
public class DensityUtils {

    /**
     * Uses the metrics of the given Context's resources, so the result follows that Context's
     * configuration. context must not be null.
     */
    public static int dpToPx(float dp, Context context) {
        return toPx(dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(float dp) {
        return toPx(dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * dipToPx, dp2px and dip2px are aliases of dpToPx(float) and share its system-metrics result.
     */
    public static int dipToPx(float dp) {
        return dpToPx(dp);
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

    /**
     * scaledDensity includes the user's font scale, so at a scaledDensity of 3, 30 px gives 10 sp.
     */
    public static float pxToSp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Height of the system status bar in pixels, 0 when the system does not say.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, hence the id > 0 test.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    static int toPx(float dp, DisplayMetrics metrics) {
        // Adding 0.5 before the int cast rounds to the nearest value for non-negative input: 3 dp
        // at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dp * metrics.density + 0.5f);
    }
}
