/*
 * Click listener that toggles the checkbox it was built with, so a tap on any view it is set on
 * flips that box.
 */
package com.calvelin.doubledate.activity;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxToggleListener implements View.OnClickListener {
    final SettingActivity activity;
    final CheckBox checkBox;

    CheckBoxToggleListener(SettingActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        checkBox.toggle();
    }
}
