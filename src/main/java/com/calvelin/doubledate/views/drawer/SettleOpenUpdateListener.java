/*
 * Moves the drawer each frame while a released drag eases back to open; it changes only the views'
 * positions and no drawer state.
 */
package com.calvelin.doubledate.views.drawer;

import android.animation.ValueAnimator;

class SettleOpenUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final DragTouchListener dragListener;

    SettleOpenUpdateListener(DragTouchListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        dragListener.drawer.applyDrawerOffset((float) animation.getAnimatedValue());
    }
}
