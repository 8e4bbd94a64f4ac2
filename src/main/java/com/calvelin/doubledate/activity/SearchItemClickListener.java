/*
 * When a search result is tapped, looks up the cached user for the name at that position. If one
 * is found, it puts the nickname into the activity's intent under "extra_name", sets RESULT_OK and
 * closes the activity.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.CacheUtils;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final AtPersonActivity activity;

    SearchItemClickListener(AtPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        User user = CacheUtils.getUser(activity.adapter.getName(position));

        // A name with no cached user does nothing and leaves the activity open.
        if (user != null) {
            activity.getIntent().putExtra("extra_name", user.nickname);
            activity.setResult(Activity.RESULT_OK, activity.getIntent());
            activity.finish();
        }
    }

}
