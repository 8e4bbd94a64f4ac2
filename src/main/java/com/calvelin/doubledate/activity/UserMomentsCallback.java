/*
 * Receives the viewed user's moments and posts the view work with runOnUiThread, so it runs on the
 * main thread whichever thread delivers the result. On success MomentsPreviewUpdater gets this
 * callback and the data; on failure EmptyMomentsUpdater gets only this callback.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.beans.usermoment.UserMoments;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.views.PersonalProfileItemView;

class UserMomentsCallback implements ResultCallback<UserMoments> {
    final PersonalProfileActivity activity;
    /**
     * The views are held here for the updater runnables, which are given this callback as their
     * first argument.
     */
    final PersonalProfileItemView momentsView;
    final PersonalProfileItemView moreView;
    final View view;

    UserMomentsCallback(PersonalProfileActivity activity, PersonalProfileItemView momentsView,
                        PersonalProfileItemView moreView, View view) {
        this.activity = activity;
        this.momentsView = momentsView;
        this.moreView = moreView;
        this.view = view;
    }

    @Override
    public void onSuccess(final UserMoments userMoments) {
        activity.runOnUiThread(new MomentsPreviewUpdater(this, userMoments));
    }

    @Override
    public void onFailure(Object... errorArgs) {
        activity.runOnUiThread(new EmptyMomentsUpdater(this));
    }
}
