/*
 * Holds the one Volley RequestQueue for the app. init must run before the first addRequest, or
 * addRequest throws; add is the same call under a shorter name.
 */
package com.calvelin.doubledate.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley request queue, created by init(Context) at start-up.
 */
public final class VolleyInitializer {

    /**
     * Static and never reset; it stays null until init is called.
     */
    private static RequestQueue requestQueue;

    private VolleyInitializer() {
    }

    /**
     * synchronized so that two calls to init at the same time cannot build two queues; later calls
     * do nothing.
     */
    public static synchronized void init(Context context) {
        if (requestQueue == null) {
            // The application context is used so that the queue does not keep an activity alive.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public static void addRequest(Request<?> request) {
        if (requestQueue == null) {
            // Fails fast when init was never called, instead of the request being silently lost.
            throw new IllegalStateException("VolleyInitializer.init(Context) was not called");
        }
        requestQueue.add(request);
    }

    public static void add(Request<?> request) {
        addRequest(request);
    }
}
