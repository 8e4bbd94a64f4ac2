/*
 * Toggles fullscreen on the owning video view, ignoring any click that ClickThrottle reports as a
 * double click.
 */
package com.calvelin.doubledate.views;

import android.view.View;

import com.calvelin.doubledate.utils.ClickThrottle;

class FullScreenClickListener implements View.OnClickListener {

    final DDVideoView owner;

    FullScreenClickListener(DDVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!ClickThrottle.isDoubleClick())
            owner.setFullScreen(!owner.isFullScreen);
    }
}
