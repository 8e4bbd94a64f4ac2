/*
 * Acts on the option picked from an activity's menu by comparing the picked label text, not its
 * position, against two fixed labels.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.utils.ActionDialogs;

class ActivityMoreOptionsListener implements DialogInterface.OnClickListener {
    final FindChannelActivity activity;
    final String[] options;
    final HomeActivity homeActivity;

    ActivityMoreOptionsListener(FindChannelActivity activity, String[] options,
                                HomeActivity homeActivity) {
        this.activity = activity;
        this.options = options;
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        // The "举报" label opens the action dialog with type "activity" and the activity id, "删除"
        // asks the host screen to delete the activity, and any other label does nothing.
        if (options[position].equals("举报")) {
            ActionDialogs.showActionDialog(activity, "activity",
                    homeActivity.id);
        } else if (options[position].equals("删除")) {
            activity.deleteActivity(homeActivity);
        }
    }
}
