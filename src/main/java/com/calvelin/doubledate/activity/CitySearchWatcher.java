/*
 * Re-runs the city search on every edit and puts the result into both activity.cities and the
 * adapter. This keeps the two in step for the click listener, which looks cities up by position.
 */
package com.calvelin.doubledate.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Filters the city list as the user types; the clear button shows while there is text.
 */
class CitySearchWatcher implements TextWatcher {

    final SelectCityActivity activity;

    CitySearchWatcher(SelectCityActivity activity) {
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
        // The key is trimmed, so a key of only spaces hides the clear button and is searched as
        // empty.
        String key = s.toString().trim();
        activity.clearImageView.setVisibility(key.length() > 0 ? View.VISIBLE : View.GONE);
        activity.cities = activity.cityManager.search(key);
        activity.cityAdapter.setItems(activity.cities);
        activity.cityAdapter.notifyDataSetChanged();
    }
}
