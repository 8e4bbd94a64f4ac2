/*
 * Hands out two process-wide handlers created lazily. One is bound to the main looper. The other
 * is bound to a single background thread that starts on first use and is reused for all later
 * work.
 */
package com.calvelin.doubledate.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Shared handlers: one on the main (UI) thread and one on a background worker thread.
 */
public class MainHandler {
    /**
     * Both fields are read and written only inside synchronized static methods, so concurrent
     * first calls create a single instance.
     */
    private static Handler mainHandler;
    private static Handler workHandler;

    public static synchronized Handler getHandler() {
        // made again if the main looper was replaced (as a test host may do between runs)
        if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * get, getInstance, getMainHandler and getUiHandler all return the same main-thread handler.
     */
    public static Handler get() {
        return getHandler();
    }

    public static Handler getInstance() {
        return getHandler();
    }

    public static Handler getMainHandler() {
        return getHandler();
    }

    public static Handler getUiHandler() {
        return getHandler();
    }

    /**
     * Handler of a background thread, for work that must stay off the UI thread.
     */
    public static synchronized Handler getWorkHandler() {
        if (workHandler == null) {
            // Work posted here runs in order on one thread, so a long task delays every task after
            // it.
            HandlerThread thread = new HandlerThread("MainHandler-worker");
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
        return workHandler;
    }

    public static Handler getWorkerHandler() {
        return getWorkHandler();
    }
}
