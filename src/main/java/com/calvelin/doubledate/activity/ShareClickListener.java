/*
 * Starts the ranking share flow by calling the adapter's shareRank when the share text on the
 * user's own row is clicked.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final UserRankAdapter adapter;

    ShareClickListener(UserRankAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.shareRank();
    }

}
