/*
 * Calls CreateActivityActivity.submit on a tap, unless ClickThrottle.isDoubleClick reports a
 * repeat tap, in which case the tap is dropped.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.utils.ClickThrottle;

class CreateActivitySubmitListener implements View.OnClickListener {
    final CreateActivityActivity activity;

    CreateActivitySubmitListener(CreateActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (!ClickThrottle.isDoubleClick()) {
            activity.submit();
        }
    }
}
