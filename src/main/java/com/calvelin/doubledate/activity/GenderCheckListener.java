/*
 * Listener on the gender RadioGroup of WechatRegisterAddInfoFragment that refreshes the next
 * button whenever the choice changes.
 */
package com.calvelin.doubledate.activity;

import android.widget.RadioGroup;

/**
 * Choosing a gender re-checks whether the form may go on.
 */
class GenderCheckListener implements RadioGroup.OnCheckedChangeListener {

    final WechatRegisterAddInfoFragment fragment;

    GenderCheckListener(WechatRegisterAddInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The whole form is checked again, not just gender, so the button reflects every field at
        // once.
        fragment.setNextEnabled(fragment.isFormValid());
    }
}
