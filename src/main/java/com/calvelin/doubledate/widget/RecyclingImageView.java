/*
 * ImageView that reports display references to RefCountedBitmapDrawable. Every setImageDrawable
 * marks the new drawable as shown and the previous one as no longer shown. Detaching from the
 * window clears the image, so its reference is released too. Layer drawables are searched
 * recursively for counted bitmaps.
 */
package com.calvelin.doubledate.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calvelin.doubledate.video.util.RefCountedBitmapDrawable;

/**
 * An ImageView that tells a RefCountedBitmapDrawable when it starts and stops showing it, so the
 * bitmap can be recycled once nothing shows or caches it.
 */
public class RecyclingImageView extends ImageView {

    public RecyclingImageView(Context context) {
        super(context);
    }

    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Setting null releases the display reference of the current drawable before the view
        // leaves the window.
        setImageDrawable(null);
        super.onDetachedFromWindow();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Read before the super call, which replaces what getDrawable returns.
        Drawable previous = getDrawable();
        super.setImageDrawable(drawable);
        // The new drawable is counted before the old one is released, so setting the same drawable
        // again raises its count before lowering it rather than dipping to zero in between.
        notifyDrawable(drawable, true);
        notifyDrawable(previous, false);
    }

    private static void notifyDrawable(Drawable drawable, boolean displayed) {
        // Other drawable types are ignored; a LayerDrawable passes the same flag to each of its
        // layers.
        if (drawable instanceof RefCountedBitmapDrawable) {
            ((RefCountedBitmapDrawable) drawable).changeDisplayRef(displayed);
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            for (int i = 0; i < layers.getNumberOfLayers(); i++) {
                notifyDrawable(layers.getDrawable(i), displayed);
            }
        }
    }
}
