/*
 * Acts on a tapped list row according to the activity's selectType. Type 2 picks a city from
 * cityList and searches its universities. Types 3 and 4 return the row text as a profession or
 * hometown, and every other type returns it as a university. Results go back on the activity's own
 * launch intent with RESULT_OK, and the screen then finishes.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.calvelin.doubledate.city.City;

class UniversityItemClickListener implements AdapterView.OnItemClickListener {

    final SelectUniversityActivity activity;

    UniversityItemClickListener(SelectUniversityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
        Intent intent = activity.getIntent();
        switch (activity.selectType) {
            case 2:
                int i;
                // Positions above 0 shift down by one and position 0 stays at index 0. For
                // example, position 3 reads cityList[2], and positions 0 and 1 both read
                // cityList[0].
                if (position > 0) {
                    i = position - 1;
                } else {
                    i = position;
                }
                City city = (City) activity.cityList.get(i);
                // A null entry in cityList starts no search.
                if (city != null) {
                    activity.searchUniversity(city);
                }
                break;
            case 3:
                // The tapped row is cast to TextView, so in these modes each row view must be a
                // TextView or the cast throws.
                intent.putExtra("select_profession_result", ((TextView) view).getText().toString());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            case 4:
                intent.putExtra("select_hometown_result", ((TextView) view).getText().toString());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            default:
                intent.putExtra("select_university_result", ((TextView) view).getText().toString());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
        }
    }
}
