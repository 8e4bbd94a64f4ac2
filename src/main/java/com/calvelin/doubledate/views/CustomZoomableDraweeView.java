/*
 * Extends a zoomable drawee view with its own DefaultZoomableController, so the scale limits can
 * be set through this view. Every touch event also goes to a GestureDetector before the parent's
 * zoom handling.
 */
package com.calvelin.doubledate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.samples.zoomable.DefaultZoomableController;
import com.facebook.samples.zoomable.ZoomableDraweeView;

public class CustomZoomableDraweeView extends ZoomableDraweeView {

    DefaultZoomableController zoomableController = DefaultZoomableController.newInstance();
    private GestureDetector.SimpleOnGestureListener gestureListener = new ZoomGestureListener(this);
    /**
     * The detector is built from the listener field initialized just above. Field order matters
     * here: declaring the detector first would give it a null listener.
     */
    private GestureDetector gestureDetector = new GestureDetector(getContext(), gestureListener, null);
    float lastScale = -1;

    public CustomZoomableDraweeView(Context context) {
        super(context);
        // Each constructor installs the same controller field, so setMinScaleFactor and
        // setMaxScaleFactor change the controller the view actually uses.
        setZoomableController(zoomableController);
    }

    public CustomZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZoomableController(zoomableController);
    }

    public CustomZoomableDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setZoomableController(zoomableController);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is ignored and the event always reaches the parent, so gestures
        // seen here never block pinch zoom or panning.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }


    public void setMinScaleFactor(float start) {
        zoomableController.setMinScaleFactor(start);
    }

    public void setMaxScaleFactor(float max) {
        zoomableController.setMaxScaleFactor(max);
    }

}
