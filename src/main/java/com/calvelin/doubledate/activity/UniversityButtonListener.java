/*
 * Starts a university search for the activity's locatedCity when clicked; CityLocationCallback
 * sets that field to null when no city matched.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class UniversityButtonListener implements View.OnClickListener {

    final SelectUniversityActivity activity;

    UniversityButtonListener(SelectUniversityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchUniversity(activity.locatedCity);
    }
}
