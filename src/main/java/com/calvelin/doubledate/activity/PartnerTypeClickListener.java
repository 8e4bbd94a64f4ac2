/*
 * Single-choice handler over the activity's typeViews. A click on a CheckedTextView stores its
 * text in the activity's gender field. Then each view in typeViews is checked only if its text
 * equals that value.
 */
package com.calvelin.doubledate.activity;

import android.view.View;
import android.widget.CheckedTextView;

class PartnerTypeClickListener implements View.OnClickListener {
    final ChoosePartnerTypeActivity activity;

    PartnerTypeClickListener(ChoosePartnerTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view != null && view instanceof CheckedTextView) {
            activity.gender = ((CheckedTextView) view).getText().toString();
        }

        for (CheckedTextView typeView : activity.typeViews) {
            if (typeView.getText().toString().equals(activity.gender)) {
                typeView.setChecked(true);
            } else {
                typeView.setChecked(false);
            }
        }
    }
}
