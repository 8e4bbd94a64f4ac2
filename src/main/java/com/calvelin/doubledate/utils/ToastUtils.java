/*
 * Shows toasts through one static slot that holds the last toast. Every overload funnels into the
 * four-argument showToast, which cancels the previous toast before making and showing its own.
 */
package com.calvelin.doubledate.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts of the app. The optional type says what the toast reports (1 a failure, 2 a success,
 * 0 a plain notice); all show as a plain text toast.
 */
public class ToastUtils {
    private static final int TYPE_NORMAL = 0;

    private static Toast lastToast;

    public static void showToast(Context context, String text, int duration) {
        showToast(context, text, duration, TYPE_NORMAL);
    }

    public static void showToast(Context context, int resId, int duration) {
        showToast(context, context.getString(resId), duration, TYPE_NORMAL);
    }

    public static void showToast(Context context, int resId, int duration, int type) {
        showToast(context, context.getString(resId), duration, type);
    }

    public static void showToast(Context context, String text, int duration, int type) {
        // A null context drops the toast silently.
        if (context == null) {
            return;
        }
        // a new toast replaces the one still showing instead of queueing behind it
        if (lastToast != null) {
            lastToast.cancel();
        }
        // The application context is used when available, so the toast does not hold on to an
        // activity. Null text shows an empty toast.
        lastToast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                text == null ? "" : text, duration);
        lastToast.show();
    }

    public static void show(Context context, String text, int duration) {
        showToast(context, text, duration, TYPE_NORMAL);
    }

    /**
     * The type is passed along unchanged. showToast does not read it when building the toast.
     */
    public static void showErrorToast(Context context, String text, int duration, int type) {
        showToast(context, text, duration, type);
    }
}
