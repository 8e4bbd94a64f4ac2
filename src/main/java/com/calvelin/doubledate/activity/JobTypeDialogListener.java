/*
 * Identity dialog listener for the basic-info screen. It stores the choice, sets the label, shows
 * or hides the profession row and clears the item's warning icon.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

class JobTypeDialogListener implements DialogInterface.OnClickListener {
    final SettingsChangeBasicInfoActivity activity;

    JobTypeDialogListener(SettingsChangeBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dialog indices start at zero and the stored value at one. Item 0 gives 1, which shows
        // the student label and hides profession; any other item gives the worker label.
        activity.identityValue = which + 1;
        if (activity.identityValue == 1) {
            activity.identityView.setText("学生汪");
            activity.professionItem.setVisibility(android.view.View.GONE);
        } else {
            activity.identityView.setText("上班族");
            activity.professionItem.setVisibility(android.view.View.VISIBLE);
        }
        activity.updateUniversityLabel();
        activity.identityItem.setIfShowWarningIcon(false);
    }
}
