/*
 * Click handler that starts AddContactActivity from the strip's owner view.
 */
package com.calvelin.doubledate.views;

import android.content.Intent;
import android.view.View;

import com.calvelin.doubledate.activity.AddContactActivity;

/**
 * "More" of the recommended-user strip: opens the screen for finding and adding partners.
 */
class RecommendMoreClickListener implements View.OnClickListener {
    final RecommendUserView owner;

    RecommendMoreClickListener(RecommendUserView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The context comes from the owner view, not from the clicked view v.
        owner.getContext().startActivity(new Intent(owner.getContext(), AddContactActivity.class));
    }
}
