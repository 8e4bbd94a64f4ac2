/*
 * Click handler for the empty placeholder: it asks RecommendUserManager to refresh, then has the
 * owning view load its recommendations again.
 */
package com.calvelin.doubledate.views;

import android.view.View;

import com.calvelin.doubledate.manager.RecommendUserManager;

/**
 * Tapping the empty placeholder of the recommended-user strip fetches recommendations again and
 * rereads them.
 */
class RecommendEmptyClickListener implements View.OnClickListener {
    final RecommendUserView owner;

    RecommendEmptyClickListener(RecommendUserView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // refresh is requested before loadRecommendations, so the view reloads only after the
        // manager has been asked for new data.
        RecommendUserManager.getInstance().refresh();
        owner.loadRecommendations();
    }
}
