/*
 * Passes each frame's value of the open animation to applyDrawerOffset, which places the drawer
 * and content views at that offset.
 */
package com.calvelin.doubledate.views.drawer;

import android.animation.ValueAnimator;

class OpenUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final DrawerView drawer;

    OpenUpdateListener(DrawerView drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float offset = (float) animation.getAnimatedValue();
        drawer.applyDrawerOffset(offset);
    }

}
