/*
 * Receives the date chosen in the birthday picker, stores year, month and day on
 * WechatRegisterAddInfoFragment and asks it to refresh the birthday text.
 */
package com.calvelin.doubledate.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Keeps the picked birthday (month zero-based) and shows it.
 */
class BirthdaySetListener implements DatePickerDialog.OnDateSetListener {

    final WechatRegisterAddInfoFragment fragment;

    BirthdaySetListener(WechatRegisterAddInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Setting birthYear above 0 makes BirthdayClickListener reopen the picker on this date
        // next time.
        fragment.birthYear = year;
        fragment.birthMonth = monthOfYear;
        fragment.birthDay = dayOfMonth;
        fragment.updateBirthdayText();
    }
}
