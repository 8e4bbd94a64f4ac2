/*
 * Opens ActivityInfoActivity for the aid of the owner's activity. The aid is read at tap time, so
 * the tap follows whichever activity is bound then.
 */
package com.calvelin.doubledate.views;

import android.view.View;

import com.calvelin.doubledate.activity.ActivityInfoActivity;

/**
 * Opens the bound activity's page, where the user signs up with a partner.
 */
class JoinClickListener implements View.OnClickListener {
    final DoubleActivityDetailItemLayout owner;

    JoinClickListener(DoubleActivityDetailItemLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ActivityInfoActivity.start(owner.getContext(), owner.activity.aid);
    }
}
