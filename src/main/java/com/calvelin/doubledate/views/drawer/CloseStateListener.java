/*
 * Tracks the close animation's state on a DrawerView: at the start it reports onCloseStart, and
 * when the animation ends or is cancelled it clears animating, marks the drawer closed and reports
 * onClosed, all while holding the drawer's lock that open() and close() also take.
 */
package com.calvelin.doubledate.views.drawer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CloseStateListener extends AnimatorListenerAdapter {

    final DrawerView drawer;

    CloseStateListener(DrawerView drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        synchronized (drawer) {
            if (drawer.drawerListener != null)
                drawer.drawerListener.onCloseStart();
        }
        super.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        synchronized (drawer) {
            drawer.animating = false;
            drawer.opened = false;
            if (drawer.drawerListener != null)
                drawer.drawerListener.onClosed();
        }
        super.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled close is treated as finished, so the drawer counts as closed even if it
        // stopped partway.
        synchronized (drawer) {
            drawer.animating = false;
            drawer.opened = false;
            if (drawer.drawerListener != null)
                drawer.drawerListener.onClosed();
        }
        super.onAnimationCancel(animation);
    }

}
