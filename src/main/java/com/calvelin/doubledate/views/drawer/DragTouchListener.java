/*
 * Turns drags on a DrawerView into drawer movement: each move shifts the drawer by the finger's
 * step and records its speed, and on release the drawer either eases back to its current state or
 * open() or close() is called.
 */
package com.calvelin.doubledate.views.drawer;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

class DragTouchListener implements View.OnTouchListener {

    final DrawerView drawer;
    /**
     * 0 means no drag is in progress; the first move of a gesture records the start translation,
     * position and time.
     */
    private float gestureStartX;
    private float startTranslation;
    private float lastX;
    private long lastTime;
    private float velocity;
    private ValueAnimator settleAnimator;

    DragTouchListener(DrawerView drawer) {
        this.drawer = drawer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (drawer.animating) return false;

        float x = event.getRawX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A new move stops any running settle animation, so the finger takes over from
                // where that animation stopped.
                if (settleAnimator != null && settleAnimator.isRunning())
                    settleAnimator.cancel();
                if (gestureStartX == 0) {
                    gestureStartX = x;
                    startTranslation = drawer.drawerView.getTranslationX();
                    lastX = x;
                    lastTime = System.currentTimeMillis();
                }
                float dx = x - lastX;

                if (dx < 0 && drawer.opened) gestureStartX = x;
                if (dx > 0 && !drawer.opened) gestureStartX = x;

                float translationX = drawer.drawerView.getTranslationX() + dx;
                // Past the fully open translation, only a tenth of the step is applied: a 30 px
                // move left shifts the drawer 3 px.
                if (translationX < 0 && dx < 0) {
                    // 越界时增加阻尼
                    dx /= 10f;
                    translationX = drawer.drawerView.getTranslationX() + dx;
                }
                // Converts translation back into an offset, the inverse of applyDrawerOffset,
                // which sets translation to drawingDistance minus offset.
                drawer.applyDrawerOffset(drawer.drawingDistance - translationX);
                long currentTime = System.currentTimeMillis();
                // Skipped when two moves land in the same millisecond, which avoids dividing by
                // zero; velocity is in pixels per millisecond.
                if (currentTime != lastTime) {
                    velocity = dx / ((float) (currentTime - lastTime));
                    lastTime = currentTime;
                }
                lastX = x;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A positive distance means the drawer moved toward its closed translation during
                // the gesture.
                float distance = drawer.drawerView.getTranslationX() - startTranslation;
                if (drawer.opened) {
                    // Stays open if the last move went toward open, or if the drag was at most
                    // DISTANCE_THRESHOLD at no more than 2 px/ms; for example, 40 px at 1 px/ms
                    // settles back in 200 ms.
                    if (velocity < 0 || distance <= DrawerView.DISTANCE_THRESHOLD && velocity <= 2.0F) {
                        // The settle animation only moves the views; opened and animating keep
                        // their values.
                        settleAnimator = ValueAnimator.ofFloat(drawer.drawingDistance - drawer.drawerView.getTranslationX(), drawer.drawingDistance);
                        settleAnimator.setDuration(200L);
                        settleAnimator.addUpdateListener(new SettleOpenUpdateListener(this));
                        settleAnimator.start();
                    } else {
                        drawer.close();
                    }
                } else {
                    if (velocity > 0 || distance >= -DrawerView.DISTANCE_THRESHOLD && velocity >= -2.0F) {
                        settleAnimator = ValueAnimator.ofFloat(drawer.drawingDistance - drawer.drawerView.getTranslationX(), 0);
                        settleAnimator.setDuration(200L);
                        settleAnimator.addUpdateListener(new SettleCloseUpdateListener(this));
                        settleAnimator.start();
                    } else {
                        drawer.open();
                    }
                }
                gestureStartX = 0;
                break;
        }
        return false;
    }
}
