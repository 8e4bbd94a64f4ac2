/*
 * Single-choice dialog listener on the basic-info screen that records the picked index and shows
 * the matching option text.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

class ChoiceDialogListener implements DialogInterface.OnClickListener {
    final SettingsChangeBasicInfoActivity activity;

    ChoiceDialogListener(SettingsChangeBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.singleValue = which;
        // which must be a valid index into singleOptions, because the label is read with the value
        // just stored.
        activity.singleView.setText(activity.singleOptions[activity.singleValue]);
    }
}
