/*
 * Forwards a tap to AtPersonActivity's back-press handling, so this button behaves like the system
 * back key.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class AtPersonBackClickListener implements View.OnClickListener {
    final AtPersonActivity activity;
    AtPersonBackClickListener(AtPersonActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) { activity.onBackPressed(); }
}
