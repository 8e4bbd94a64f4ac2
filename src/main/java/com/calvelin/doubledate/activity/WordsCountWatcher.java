/*
 * Updates the remaining-character counter of the photo publish screen after every text change; the
 * before and on hooks do nothing.
 */
package com.calvelin.doubledate.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the counter at the characters left out of 140.
 */
class WordsCountWatcher implements TextWatcher {

    private static final int MAX_WORDS = 140;

    final PublishNewPhotoActivity activity;

    WordsCountWatcher(PublishNewPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, 25 characters show 115 and an empty box shows 140.
        activity.wordsCountView.setText(String.valueOf(MAX_WORDS - s.length()));
    }
}
