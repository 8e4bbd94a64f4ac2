/*
 * Date-picker callback that copies the chosen date into the basic-info screen's birth fields and
 * then refreshes the birthday text.
 */
package com.calvelin.doubledate.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class BasicInfoDateSetListener implements DatePickerDialog.OnDateSetListener {
    final SettingsChangeBasicInfoActivity activity;

    BasicInfoDateSetListener(SettingsChangeBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        activity.birthYear = year;
        activity.birthMonth = monthOfYear;
        activity.birthDay = dayOfMonth;
        // The text is refreshed only after all three fields are set. monthOfYear is the picker's
        // zero-based month.
        activity.updateBirthdayText();
    }
}
