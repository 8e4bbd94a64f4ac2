/*
 * Drives the dimming mask from the drawer's open and close callbacks. The mask is shown before
 * opening and fades with the drawer offset. It takes clicks only while the drawer is opening or
 * open, and it is hidden once the drawer has closed.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.views.drawer.DrawerListener;

/**
 * While the partner drawer is open the mask dims the content and a tap on it closes the drawer.
 */
class ChatDrawerListener implements DrawerListener {

    final PrepareEnterChatGroupActivity activity;
    final View mask;
    final View contentView;

    ChatDrawerListener(PrepareEnterChatGroupActivity activity, View mask, View contentView) {
        this.activity = activity;
        this.mask = mask;
        this.contentView = contentView;
    }

    @Override
    public void onBeforeOpen() {
        mask.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOpenStart() {
        mask.setClickable(true);
    }

    @Override
    public void onOpened() {
        mask.setClickable(true);
    }

    @Override
    public void onBeforeClose() {
    }

    @Override
    public void onCloseStart() {
        // Clicks are turned off as soon as closing starts, before onClosed hides the mask.
        mask.setClickable(false);
    }

    @Override
    public void onClosed() {
        mask.setClickable(false);
        mask.setVisibility(View.GONE);
    }

    @Override
    public void onOffsetChanged(float percentageOfDistance) {
        // The offset is used unchanged as alpha, so an offset of 0.5 gives a half-transparent
        // mask.
        mask.setAlpha(percentageOfDistance);
    }
}
