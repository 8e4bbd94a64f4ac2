/*
 * Back button handler that finishes BrowseUsersActivity directly, without going through back-press
 * handling.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class BrowseUsersBackClickListener implements View.OnClickListener {
    final BrowseUsersActivity activity;

    BrowseUsersBackClickListener(BrowseUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) { activity.finish(); }
}
