/*
 * Turns gestures on the zoomable image into view actions: a confirmed single tap performs a click,
 * a long press performs a long click, and a double tap toggles zoom around the tapped point. The
 * double-tap zoom level is computed once and cached in the owner's lastScale.
 */
package com.calvelin.doubledate.views;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {

    final CustomZoomableDraweeView owner;

    ZoomGestureListener(CustomZoomableDraweeView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        owner.performClick();
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        PointF vp = new PointF(e.getX(), e.getY());
        // The tapped point is mapped into image coordinates so that the zoom keeps that image
        // point under the finger.
        PointF ip = owner.zoomableController.mapViewToImage(vp);
        // A negative lastScale means it has not been computed yet; empty view or image bounds fall
        // back to 2.5.
        if (owner.lastScale < 0) {
            RectF viewRect = owner.zoomableController.getViewBounds();
            RectF imageRect = owner.zoomableController.getImageBounds();
            if (viewRect.width() <= 0 || imageRect.width() <= 0 || viewRect.height() <= 0 || imageRect.height() <= 0) {
                owner.lastScale = 2.5F;
            } else {
                float x = viewRect.width() / imageRect.width();
                float y = viewRect.height() / imageRect.height();
                // Takes the larger of the two view-to-image ratios: a 1080x1920 view over a
                // 1080x608 image gives 1.0 and about 3.16, so 3.16.
                owner.lastScale = x > y ? x : y;
            }
            // Ratios below 1.2 would barely zoom, so 2.0 is used instead.
            if (owner.lastScale < 1.2F)
                owner.lastScale = 2.0F;
        }
        // At or beyond the cached scale the double tap zooms back out to the minimum; below it, it
        // zooms in, animated over 200 ms.
        float terminalScale = owner.zoomableController.getScaleFactor() >= owner.lastScale ? owner.zoomableController.getMinScaleFactor() : owner.lastScale;
        owner.zoomableController.zoomToImagePoint(terminalScale, ip, vp, true, true, 200L, null);
        return super.onDoubleTap(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        owner.performLongClick();
    }
}
