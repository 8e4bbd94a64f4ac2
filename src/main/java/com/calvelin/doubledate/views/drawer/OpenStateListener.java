/*
 * Tracks the open animation's state on a DrawerView: at the start it reports onOpenStart, and on
 * end or cancel it clears animating, marks the drawer opened and reports onOpened, all while
 * holding the lock that open() and close() take.
 */
package com.calvelin.doubledate.views.drawer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class OpenStateListener extends AnimatorListenerAdapter {

    final DrawerView drawer;

    OpenStateListener(DrawerView drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        synchronized (drawer) {
            if (drawer.drawerListener != null)
                drawer.drawerListener.onOpenStart();
        }
        super.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        synchronized (drawer) {
            drawer.animating = false;
            drawer.opened = true;
            if (drawer.drawerListener != null)
                drawer.drawerListener.onOpened();
        }
        super.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled open still counts as fully open, even if the views stopped partway.
        synchronized (drawer) {
            drawer.animating = false;
            drawer.opened = true;
            if (drawer.drawerListener != null)
                drawer.drawerListener.onOpened();
        }
        super.onAnimationCancel(animation);
    }

}
