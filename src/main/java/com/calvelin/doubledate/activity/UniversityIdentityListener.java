/*
 * Keeps the registration fragment's identity field and its visible layout in step with the checked
 * radio button. After every change it re-runs canSubmit to enable or disable the next step.
 */
package com.calvelin.doubledate.activity;

import android.widget.RadioGroup;

/**
 * The identity radio group: the first button is "student" (identity 1) and shows the university
 * field, the second is "other" (identity 2) and shows university and profession.
 */
class UniversityIdentityListener implements RadioGroup.OnCheckedChangeListener {

    final RegisterAddUniversityInfoFragment fragment;

    UniversityIdentityListener(RegisterAddUniversityInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button's position among the group's children picks the identity, not its id.
        // A checkedId matching no child gives -1, which changes neither identity nor layouts, but
        // canSubmit still runs.
        int index = group.indexOfChild(group.findViewById(checkedId));
        if (index == 0) {
            fragment.identity = 1;
            fragment.hideView(fragment.otherLayout);
            fragment.showView(fragment.studentLayout);
        } else if (index > 0) {
            fragment.identity = 2;
            fragment.hideView(fragment.studentLayout);
            fragment.showView(fragment.otherLayout);
        }
        fragment.setNextEnabled(fragment.canSubmit());
    }
}
