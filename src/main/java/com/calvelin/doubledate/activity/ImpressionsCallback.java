/*
 * Reduces a list of impressions to distinct, non-null content texts, then sends them to whichever
 * screen the constructor was given. The double space shows them as tags. The add screen merges
 * them after the presets into a tappable list. Exactly one of spaceActivity and addActivity is
 * non-null, and that field picks the branch.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.beans.Impression;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.views.ItemClickCallback;

import java.util.ArrayList;

/**
 * Impressions of a double. In the double space they fill the impression tags (or the empty view);
 * on the add-impression screen they are offered, after the presets, as texts to pick.
 */
class ImpressionsCallback implements ResultCallback<ArrayList<Impression>> {

    /** Rows of tags shown in the double space. */
    private static final int SPACE_ROWS = 3;

    final DoubleSpaceActivity spaceActivity;
    final AddDoubleImpressionActivity addActivity;

    ImpressionsCallback(DoubleSpaceActivity activity) {
        this.spaceActivity = activity;
        this.addActivity = null;
    }

    ImpressionsCallback(AddDoubleImpressionActivity activity) {
        this.spaceActivity = null;
        this.addActivity = activity;
    }

    @Override
    public void onSuccess(ArrayList<Impression> result) {
        // Null impressions, null contents and repeats are dropped, and first-seen order is kept;
        // for example, contents A, null, B, A give [A, B].
        ArrayList<String> texts = new ArrayList<>();
        if (result != null) {
            for (Impression impression : result) {
                if (impression != null && impression.content != null && !texts.contains(impression.content)) {
                    texts.add(impression.content);
                }
            }
        }
        if (spaceActivity != null) {
            // The result is dropped if the screen is closing or its tag view does not exist.
            if (spaceActivity.isFinishing() || spaceActivity.impressionView == null) {
                return;
            }
            if (texts.isEmpty()) {
                spaceActivity.impressionView.showEmptyView();
            } else {
                // Tags in the double space get no click callback.
                spaceActivity.impressionView.setTextViews(texts, SPACE_ROWS, null);
            }
        } else {
            showChoices(texts);
        }
    }

    @Override
    public void onFailure(Object... error) {
        // On the add screen a failure still shows the presets alone; the double space keeps what
        // it already shows.
        if (addActivity != null) {
            showChoices(new ArrayList<String>());
        }
    }

    /**
     * The presets come first, then the impressions others gave; a tap puts the text in the input.
     */
    private void showChoices(ArrayList<String> texts) {
        if (addActivity.isFinishing()) {
            return;
        }
        // Rebuilding the shared list from scratch keeps the index passed to the click callback
        // aligned with the texts shown.
        addActivity.impressions.clear();
        for (String preset : AddDoubleImpressionActivity.IMPRESSION_TEXTS) {
            addActivity.impressions.add(preset);
        }
        for (String text : texts) {
            // Texts that equal a preset are skipped.
            if (!addActivity.impressions.contains(text)) {
                addActivity.impressions.add(text);
            }
        }
        // The whole list's size is passed where the double space passes SPACE_ROWS.
        addActivity.impressionView.setTextViews(addActivity.impressions, addActivity.impressions.size(), new ItemClickCallback() {
            @Override
            public void onItemClick(View view, int index) {
                String text = addActivity.impressions.get(index);
                addActivity.commentEdit.setText(text);
                // Moves the cursor to the end of the picked text so typing continues after it.
                addActivity.commentEdit.setSelection(text.length());
            }
        });
    }
}
