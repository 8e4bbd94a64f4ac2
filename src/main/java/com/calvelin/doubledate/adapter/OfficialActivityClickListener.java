/*
 * Opens an official activity's detail screen when a home card is tapped. Taps that ClickThrottle
 * reports as a double click return at once. Otherwise it sends an analytics event with the
 * activity's title and city and an event record with its id and the "home_card" source, then
 * starts the detail screen from the adapter's activity.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.OfficialActivityActivity;
import com.calvelin.doubledate.beans.OfficialActivity;
import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.analytics.record.OfficialActivityEvent;
import com.calvelin.doubledate.utils.ClickThrottle;

class OfficialActivityClickListener implements View.OnClickListener {
    final HomeOfficialActivityAdapter adapter;
    final OfficialActivity activity;

    OfficialActivityClickListener(HomeOfficialActivityAdapter adapter, OfficialActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isDoubleClick()) return;

        new UmengEventV2("home_official_click")
                .addParam("activity_theme", activity.title)
                .addParam("activity_city", activity.city)
                .send();

        new OfficialActivityEvent(activity.id, "home_card").send();
        OfficialActivityActivity.start(adapter.activity, activity);
    }
}
