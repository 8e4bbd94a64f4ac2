/*
 * Dialog item listener for an activity's menu that looks up the tapped index in menuItems and acts
 * on the label text rather than the index.
 */
package com.calvelin.doubledate.adapter;

import android.content.DialogInterface;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.utils.ActionDialogs;

class ActivityMenuListener implements DialogInterface.OnClickListener {

    final ChannelDataAdapter adapter;
    final String[] menuItems;
    final HomeActivity activity;
    final int position;

    ActivityMenuListener(ChannelDataAdapter adapter, String[] menuItems, HomeActivity activity, int position) {
        this.adapter = adapter;
        this.menuItems = menuItems;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which must be a valid index into menuItems, the array the dialog shows; because matching
        // is by text, the items may appear in any order, and a label matching neither string does
        // nothing.
        if (menuItems[which].equals("举报")) {
            ActionDialogs.showActionDialog(adapter.activity, "activity", activity.id);
        } else if (menuItems[which].equals("删除")) {
            adapter.reportActivity(position, activity);
        }
    }

}
