/*
 * Acts on a tap in the doubles list. In "choose" mode it returns the tapped relation user to the
 * caller as the "user" extra with RESULT_OK and finishes. In any other mode it opens that user's
 * profile.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DoublesItemClickListener implements AdapterView.OnItemClickListener {
    final MyDoublesActivity activity;

    DoublesItemClickListener(MyDoublesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if ("choose".equals(activity.type)) {
            Intent intent = activity.getIntent();
            // With showMode set, the row position is one ahead of the adapter entry, so row 3
            // reads entry 2.
            intent.putExtra("user", activity.adapter.getRelationUser(activity.showMode ? position - 1 : position));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            PersonalProfileActivity.launchByUid(activity, activity.adapter.getRelationUser(activity.showMode ? position - 1 : position).userId, 1);
        }
    }
}
