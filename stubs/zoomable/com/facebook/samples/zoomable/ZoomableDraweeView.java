// Replacement of Fresco's zoomable sample (com.facebook.samples.zoomable, never published) for this build:
// a DraweeView (Fresco 1.13, real) whose image is drawn through the transform of its
// DefaultZoomableController; touches go to the controller first.
package com.facebook.samples.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyInflater;
import com.facebook.drawee.view.DraweeView;

public class ZoomableDraweeView extends DraweeView<GenericDraweeHierarchy> {

    private final RectF imageBounds = new RectF();
    private final RectF viewBounds = new RectF();
    private final DefaultZoomableController.Listener transformListener = new DefaultZoomableController.Listener() {
        @Override
        public void onTransformChanged(Matrix transform) {
            invalidate();
        }
    };
    private DefaultZoomableController zoomableController;

    public ZoomableDraweeView(Context context) {
        super(context);
        init(context, null);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setHierarchy(GenericDraweeHierarchyInflater.inflateHierarchy(context, attrs));
        setZoomableController(DefaultZoomableController.newInstance());
    }

    /**
     * This stub accepts only a DefaultZoomableController, while the view in Fresco's zoomable
     * sample takes any implementation of its ZoomableController interface.
     */
    public void setZoomableController(DefaultZoomableController controller) {
        if (zoomableController != null) {
            zoomableController.setListener(null);
        }
        zoomableController = controller;
        zoomableController.setListener(transformListener);
        updateZoomableControllerBounds();
    }

    private void updateZoomableControllerBounds() {
        if (zoomableController == null) {
            return;
        }
        if (hasHierarchy()) {
            getHierarchy().getActualImageBounds(imageBounds);
        } else {
            imageBounds.setEmpty();
        }
        viewBounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        zoomableController.setViewBounds(viewBounds);
        zoomableController.setImageBounds(imageBounds);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateZoomableControllerBounds();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image arrives after layout, so its bounds are taken again before each draw.
        updateZoomableControllerBounds();
        int saveCount = canvas.save();
        canvas.concat(zoomableController.getTransform());
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomableController.onTouchEvent(event)) {
            // While zoomed in, a pager around the image must not take the drag.
            ViewParent parent = getParent();
            if (parent != null && !zoomableController.isIdentity()) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
