/*
 * Toggles a tag for ChooseTagActivity. The clicked CheckedTextView flips its checked state, and
 * its text is removed from or added to the activity's selectedTags to match.
 */
package com.calvelin.doubledate.activity;

import android.view.View;
import android.widget.CheckedTextView;

import com.calvelin.doubledate.views.ItemClickCallback;

class ChooseTagItemClickListener implements ItemClickCallback {

    final ChooseTagActivity activity;

    ChooseTagItemClickListener(ChooseTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {

        // Clicks on a null view or on any other view type are ignored, and position is not used.
        if (view != null && view instanceof CheckedTextView) {

            if (((CheckedTextView) view).isChecked()) {
                ((CheckedTextView) view).setChecked(false);
                activity.selectedTags.remove(((CheckedTextView) view).getText().toString());
            } else {
                ((CheckedTextView) view).setChecked(true);
                activity.selectedTags.add(((CheckedTextView) view).getText().toString());
            }
        }


    }
}
