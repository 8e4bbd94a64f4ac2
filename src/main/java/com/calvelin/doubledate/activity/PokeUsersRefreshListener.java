/*
 * A click on this listener opens the activity's share dialog.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class PokeUsersRefreshListener implements View.OnClickListener {
    final PokeUsersActivity activity;

    PokeUsersRefreshListener(PokeUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showShareDialog();
    }
}
