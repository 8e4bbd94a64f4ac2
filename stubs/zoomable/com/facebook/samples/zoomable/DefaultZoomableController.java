// Replacement of Fresco's zoomable sample (com.facebook.samples.zoomable, never published) for this build:
// a small working zoom controller. It keeps the transform (scale and translation) of the image inside
// the view, changed by pinch and drag gestures and by zoomToImagePoint, limited to [min, max] scale and
// to translations that keep the image over the view. Image points are relative to the image bounds
// (0..1), as in the sample.
package com.facebook.samples.zoomable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

public class DefaultZoomableController {

    /** Told whenever the transform changes (the view redraws). */
    interface Listener {
        void onTransformChanged(Matrix transform);
    }

    private Listener listener;
    private float minScaleFactor = 1.0f;
    private float maxScaleFactor = 2.0f;

    private final RectF viewBounds = new RectF();
    private final RectF imageBounds = new RectF();
    private final RectF tempRect = new RectF();
    private final Matrix transform = new Matrix();
    private final Matrix inverse = new Matrix();
    private final float[] values = new float[9];

    private final Matrix gestureStartTransform = new Matrix();
    private final PointF gestureStartCentroid = new PointF();
    private float gestureStartSpan;

    private ValueAnimator animator;

    protected DefaultZoomableController() {
    }

    public static DefaultZoomableController newInstance() {
        return new DefaultZoomableController();
    }

    public void setMinScaleFactor(float minScaleFactor) {
        this.minScaleFactor = minScaleFactor;
    }

    public float getMinScaleFactor() {
        return minScaleFactor;
    }

    public void setMaxScaleFactor(float maxScaleFactor) {
        this.maxScaleFactor = maxScaleFactor;
    }

    public float getScaleFactor() {
        transform.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public RectF getImageBounds() {
        return imageBounds;
    }

    public RectF getViewBounds() {
        return viewBounds;
    }

    /** Maps a point of the view to a point of the image, relative to the image bounds (0..1). */
    public PointF mapViewToImage(PointF viewPoint) {
        float[] point = new float[]{viewPoint.x, viewPoint.y};
        transform.invert(inverse);
        inverse.mapPoints(point);
        float width = imageBounds.width();
        float height = imageBounds.height();
        return new PointF(width == 0 ? 0 : (point[0] - imageBounds.left) / width,
                height == 0 ? 0 : (point[1] - imageBounds.top) / height);
    }

    /**
     * Zooms to the given scale so that the image point (relative, 0..1) lands on the view point,
     * optionally keeping the image over the view on each axis; animated over durationMs when positive.
     */
    public void zoomToImagePoint(float scale, PointF imagePoint, PointF viewPoint, boolean limitTransX,
                                 boolean limitTransY, long durationMs, final Runnable onAnimationComplete) {
        float imageX = imageBounds.left + imagePoint.x * imageBounds.width();
        float imageY = imageBounds.top + imagePoint.y * imageBounds.height();
        final Matrix target = new Matrix();
        target.setScale(scale, scale, imageX, imageY);
        limitScale(target, imageX, imageY);
        target.postTranslate(viewPoint.x - imageX, viewPoint.y - imageY);
        limitTranslation(target, limitTransX, limitTransY);

        stopAnimation();
        if (durationMs <= 0) {
            setTransform(target);
            if (onAnimationComplete != null) {
                onAnimationComplete.run();
            }
            return;
        }
        final float[] from = new float[9];
        final float[] to = new float[9];
        transform.getValues(from);
        target.getValues(to);
        final float[] current = new float[9];
        final Matrix step = new Matrix();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                for (int i = 0; i < 9; i++) {
                    current[i] = from[i] + (to[i] - from[i]) * fraction;
                }
                step.setValues(current);
                setTransform(step);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    setTransform(target);
                    if (onAnimationComplete != null) {
                        onAnimationComplete.run();
                    }
                }
            }
        });
        animator.start();
    }

    // ---- used by ZoomableDraweeView ----

    void setListener(Listener listener) {
        this.listener = listener;
    }

    boolean isIdentity() {
        return transform.isIdentity();
    }

    void setImageBounds(RectF bounds) {
        if (!bounds.equals(imageBounds)) {
            imageBounds.set(bounds);
            notifyTransformChanged();
        }
    }

    void setViewBounds(RectF bounds) {
        viewBounds.set(bounds);
    }

    Matrix getTransform() {
        return transform;
    }

    /** Pinch to zoom around the fingers, drag to move; the controller takes every touch. */
    boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                startGesture(event, -1);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startGesture(event, -1);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                startGesture(event, event.getActionIndex());
                break;
            case MotionEvent.ACTION_MOVE: {
                PointF centroid = new PointF();
                float span = centroidAndSpan(event, -1, centroid);
                Matrix next = new Matrix(gestureStartTransform);
                if (gestureStartSpan > 0 && span > 0) {
                    float scale = span / gestureStartSpan;
                    next.postScale(scale, scale, gestureStartCentroid.x, gestureStartCentroid.y);
                }
                next.postTranslate(centroid.x - gestureStartCentroid.x, centroid.y - gestureStartCentroid.y);
                limitScale(next, centroid.x, centroid.y);
                limitTranslation(next, true, true);
                setTransform(next);
                break;
            }
            default:
                break;
        }
        // The stub claims every touch, even when nothing changed, and has no enabled flag;
        // Fresco's DefaultZoomableController returns false from onTouchEvent while it has been
        // disabled through setEnabled.
        return true;
    }

    // ---- internals ----

    private void startGesture(MotionEvent event, int excludedIndex) {
        gestureStartTransform.set(transform);
        gestureStartSpan = centroidAndSpan(event, excludedIndex, gestureStartCentroid);
    }

    /** Centroid of the pointers (less the excluded one) into out; returns their mean distance from it, 0 for one pointer. */
    private static float centroidAndSpan(MotionEvent event, int excludedIndex, PointF out) {
        int count = 0;
        float sumX = 0, sumY = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == excludedIndex) {
                continue;
            }
            sumX += event.getX(i);
            sumY += event.getY(i);
            count++;
        }
        if (count == 0) {
            out.set(0, 0);
            return 0;
        }
        out.set(sumX / count, sumY / count);
        if (count < 2) {
            return 0;
        }
        float sumDistance = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == excludedIndex) {
                continue;
            }
            float dx = event.getX(i) - out.x;
            float dy = event.getY(i) - out.y;
            sumDistance += (float) Math.sqrt(dx * dx + dy * dy);
        }
        return sumDistance / count;
    }

    private void limitScale(Matrix matrix, float pivotX, float pivotY) {
        matrix.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        float limited = Math.max(minScaleFactor, Math.min(maxScaleFactor, scale));
        if (limited != scale && scale != 0) {
            float factor = limited / scale;
            matrix.postScale(factor, factor, pivotX, pivotY);
        }
    }

    /** Keeps the image over the view: centred on an axis where it is smaller, edges outside where larger. */
    private void limitTranslation(Matrix matrix, boolean limitX, boolean limitY) {
        if (imageBounds.isEmpty() || viewBounds.isEmpty()) {
            return;
        }
        matrix.mapRect(tempRect, imageBounds);
        float dx = limitX ? offset(tempRect.left, tempRect.right, viewBounds.left, viewBounds.right) : 0;
        float dy = limitY ? offset(tempRect.top, tempRect.bottom, viewBounds.top, viewBounds.bottom) : 0;
        if (dx != 0 || dy != 0) {
            matrix.postTranslate(dx, dy);
        }
    }

    private static float offset(float imageStart, float imageEnd, float viewStart, float viewEnd) {
        float imageSize = imageEnd - imageStart;
        float viewSize = viewEnd - viewStart;
        if (imageSize <= viewSize) {
            return (viewStart + viewEnd) / 2 - (imageStart + imageEnd) / 2;
        }
        if (imageStart > viewStart) {
            return viewStart - imageStart;
        }
        if (imageEnd < viewEnd) {
            return viewEnd - imageEnd;
        }
        return 0;
    }

    private void setTransform(Matrix matrix) {
        transform.set(matrix);
        notifyTransformChanged();
    }

    private void notifyTransformChanged() {
        if (listener != null) {
            listener.onTransformChanged(transform);
        }
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
