/*
 * Returns the tapped city's name to the activity that started SelectCityActivity, then closes the
 * picker.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calvelin.doubledate.city.City;

/**
 * A picked city goes back to the caller as "select_city_name_result".
 */
class CityItemClickListener implements AdapterView.OnItemClickListener {

    final SelectCityActivity activity;

    CityItemClickListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.cities, which the search watcher replaces as the user
        // types. A null list or an out-of-range position is ignored instead of throwing.
        if (activity.cities == null || position < 0 || position >= activity.cities.size()) {
            return;
        }
        City city = activity.cities.get(position);
        Intent data = new Intent();
        data.putExtra("select_city_name_result", city.cityName);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
