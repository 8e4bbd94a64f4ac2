/*
 * Opens OfficialActivityHintActivity from the official-activity screen when tapped, with no login
 * check and no extras.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

class OfficialHintClickListener implements View.OnClickListener {
    final OfficialActivityActivity activity;

    OfficialHintClickListener(OfficialActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OfficialActivityHintActivity.class);
        activity.startActivity(intent);
    }
}
