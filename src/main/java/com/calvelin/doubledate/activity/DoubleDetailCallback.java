/*
 * Retrofit callback that stores a loaded Relation on DoubleSpaceActivity and rebuilds its page;
 * failures are ignored, so the page keeps what it already shows.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.relation.Relation;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The double loaded: the space page is built from it.
 */
class DoubleDetailCallback implements Callback<Relation> {

    final DoubleSpaceActivity activity;

    DoubleDetailCallback(DoubleSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Relation relation, Response response) {
        if (relation == null || activity.isFinishing()) {
            return;
        }
        activity.relation = relation;
        // The relation's picture fills picPath only when the activity has none yet, so a picture
        // already set on the activity wins.
        if (relation.picPath != null && activity.picPath == null) {
            activity.picPath = relation.picPath;
        }
        // bindData runs after both fields are set, so it reads the new relation.
        activity.bindData();
    }

    @Override
    public void failure(RetrofitError error) {
    }
}
