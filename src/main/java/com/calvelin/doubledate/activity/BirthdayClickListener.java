/*
 * Opens a DatePickerDialog for the birthday in WechatRegisterAddInfoFragment and reports the
 * choice to the fragment's birthdaySetListener.
 */
package com.calvelin.doubledate.activity;

import android.app.DatePickerDialog;
import android.view.View;

/**
 * Opens the date picker on the current birthday, 1 January 1990 until one is picked.
 */
class BirthdayClickListener implements View.OnClickListener {

    final WechatRegisterAddInfoFragment fragment;

    BirthdayClickListener(WechatRegisterAddInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // birthYear above 0 means a date was picked. Otherwise the picker starts at year 1990,
        // month 0 (January, since DatePickerDialog counts months from 0) and day 1.
        int year = fragment.birthYear > 0 ? fragment.birthYear : 1990;
        int month = fragment.birthYear > 0 ? fragment.birthMonth : 0;
        int day = fragment.birthYear > 0 ? fragment.birthDay : 1;
        new DatePickerDialog(fragment.getActivity(), fragment.birthdaySetListener, year, month, day).show();
    }
}
