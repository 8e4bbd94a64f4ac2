/*
 * Click listener that switches the comment area of ActivityInfoActivity between the face panel and
 * the soft keyboard, using the panel's current visibility as the state.
 */
package com.calvelin.doubledate.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

/**
 * Toggles the emoji panel under the comment box; the keyboard is hidden while it shows.
 */
class FaceButtonListener implements View.OnClickListener {

    final ActivityInfoActivity activity;
    final ImageView faceButton;

    FaceButtonListener(ActivityInfoActivity activity, ImageView faceButton) {
        this.activity = activity;
        this.faceButton = faceButton;
    }

    @Override
    public void onClick(View v) {
        // Panel showing: it is hidden and the keyboard is brought back up for commentEdit; flag 0
        // asks for no extra show options.
        if (activity.faceContainer.getVisibility() == View.VISIBLE) {
            activity.faceContainer.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(activity.commentEdit, 0);
        } else {
            // Panel hidden: the keyboard is closed first through commentEdit's window token, and
            // then the panel is shown, so the two never appear together.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.commentEdit.getWindowToken(), 0);
            activity.faceContainer.setVisibility(View.VISIBLE);
        }
    }
}
