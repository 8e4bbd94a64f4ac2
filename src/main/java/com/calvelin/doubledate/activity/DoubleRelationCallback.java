/*
 * ResultCallback that stores a reloaded Relation on DoubleSpaceActivity and refreshes only its
 * doubleView, not the whole page; failures are ignored.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.manager.ResultCallback;

/**
 * Fresh copy of the double: the pair view shows it.
 */
class DoubleRelationCallback implements ResultCallback<Relation> {

    final DoubleSpaceActivity activity;

    DoubleRelationCallback(DoubleSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Relation result) {
        // Nothing is touched when the result is missing or the screen is already closing.
        if (result == null || activity.isFinishing()) {
            return;
        }
        activity.relation = result;
        activity.doubleView.setData(result);
    }

    @Override
    public void onFailure(Object... error) {
    }
}
