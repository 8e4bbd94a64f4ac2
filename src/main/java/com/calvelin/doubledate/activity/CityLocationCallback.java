/*
 * Handles a location fix for SelectUniversityActivity by looking up the city whose code matches
 * the fix through the city DAO, storing it on the activity as locatedCity and showing its nickName
 * in the given TextView.
 */
package com.calvelin.doubledate.activity;

import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.calvelin.doubledate.city.DaoProvider;
import com.calvelin.doubledate.manager.LocationCallback;

class CityLocationCallback implements LocationCallback {

    final SelectUniversityActivity activity;
    final TextView cityView;

    CityLocationCallback(SelectUniversityActivity activity, TextView cityView) {
        this.activity = activity;
        this.cityView = cityView;
    }

    // 按城市编码查找所在城市
    @Override
    public void onLocationReceived(BDLocation location) {
        // A finishing activity is skipped so its views are not touched, and a null location leaves
        // locatedCity as it was.
        if (!activity.isFinishing() && location != null) {
            // findByCityCode may find no match; the city view is only updated when it does.
            activity.locatedCity = DaoProvider.getCityDao().findByCode(location.getCityCode());
            if (activity.locatedCity != null) {
                cityView.setText(activity.locatedCity.nickName);
            }
        }
    }
}
