/*
 * Runs once, on the drawer view's first layout: it fills in drawingDistance from the view's height
 * or width if unset, builds the animators, parks the drawer closed, then unregisters itself.
 */
package com.calvelin.doubledate.views.drawer;

import android.view.View;

class InitialLayoutListener implements View.OnLayoutChangeListener {

    final DrawerView drawer;

    InitialLayoutListener(DrawerView drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (drawer.drawingDistance == 0)
            switch (drawer.position) {
                case DrawerView.POSITION_TOP:
                case DrawerView.POSITION_BOTTOM:
                    drawer.drawingDistance = bottom - top;
                    break;
                case DrawerView.POSITION_RIGHT:
                case DrawerView.POSITION_LEFT:
                    // A view spanning from left 100 to right 400 gives 300.
                    drawer.drawingDistance = right - left;
                    break;
            }
        drawer.initAnimators();
        // Must follow the distance step, because resetting reads drawingDistance.
        drawer.resetDrawer();
        drawer.drawerView.removeOnLayoutChangeListener(this);
    }

}
