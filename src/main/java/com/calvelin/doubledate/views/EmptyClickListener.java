/*
 * Tapping the placeholder reruns the owner's setup, which loads the new-user strip again.
 */
package com.calvelin.doubledate.views;

import android.view.View;

/**
 * Tapping the empty placeholder of the new-user strip loads it again.
 */
class EmptyClickListener implements View.OnClickListener {
    final NewbilityUserView owner;

    EmptyClickListener(NewbilityUserView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.setup();
    }
}
