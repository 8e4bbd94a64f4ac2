/*
 * Opens the info page for the current chat group's activity when the info view is tapped, by
 * building a custom-scheme URI that carries the group's itemId as activity_id and passing it to
 * AppUtils.openUri.
 */
package com.calvelin.doubledate.activity;

import android.net.Uri;
import android.view.View;

import com.calvelin.doubledate.utils.AppUtils;

class ActivityInfoClickListener implements View.OnClickListener {
    final ChatGroupDetailsCallback parent;

    ActivityInfoClickListener(ChatGroupDetailsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("doubledate://api.app.example/activity/info?activity_id="
                + parent.chatDetailsActivity.chatGroup.itemId);
        AppUtils.openUri(parent.chatDetailsActivity, uri);
    }
}
