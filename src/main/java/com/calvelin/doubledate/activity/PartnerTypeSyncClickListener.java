/*
 * Keeps a single choice among the grid's CheckedTextViews. A click stores the clicked text in the
 * activity's type field, then walks the gridView's current children and checks only the one whose
 * text matches.
 */
package com.calvelin.doubledate.activity;

import android.view.View;
import android.widget.CheckedTextView;

class PartnerTypeSyncClickListener implements View.OnClickListener {
    final ChoosePartnerTypeActivity activity;

    PartnerTypeSyncClickListener(ChoosePartnerTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view != null && view instanceof CheckedTextView) {
            activity.type = ((CheckedTextView) view).getText().toString();
        }

        // Only attached children are visited here; rows bound later get their state from
        // PartnerTypeAdapter, which compares against the same type field.
        for (int i = 0; i < activity.gridView.getChildCount(); i++) {
            View view1 = activity.gridView.getChildAt(i);
            if (view1 instanceof CheckedTextView) {
                if (((CheckedTextView) view1).getText().toString().equals(activity.type)) {
                    ((CheckedTextView) view1).setChecked(true);
                } else {
                    ((CheckedTextView) view1).setChecked(false);
                }
            }
        }
    }
}
