/*
 * Each tap starts NewestUserActivity from the owner view's context.
 */
package com.calvelin.doubledate.views;

import android.content.Intent;
import android.view.View;

import com.calvelin.doubledate.activity.NewestUserActivity;

/**
 * "More" of the new-user strip: opens the list of newest users.
 */
class MoreClickListener implements View.OnClickListener {
    final NewbilityUserView owner;

    MoreClickListener(NewbilityUserView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.getContext().startActivity(new Intent(owner.getContext(), NewestUserActivity.class));
    }
}
