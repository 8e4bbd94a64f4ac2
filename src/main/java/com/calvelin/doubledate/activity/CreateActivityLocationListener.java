/*
 * Receives a Baidu location fix for the location step of activity creation, stores it in the
 * activity's location field, and then has the activity display it.
 */
package com.calvelin.doubledate.activity;

import com.baidu.location.BDLocation;
import com.calvelin.doubledate.manager.LocationCallback;

class CreateActivityLocationListener implements LocationCallback {
    final CreateActivityLocationActivity activity;

    CreateActivityLocationListener(CreateActivityLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationReceived(BDLocation bdLocation) {
        activity.location = bdLocation;
        activity.showLocation(activity.location);
    }
}
