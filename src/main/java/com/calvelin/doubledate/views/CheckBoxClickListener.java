/*
 * Flips the owning DDCheckBox's checked state on each click through its toggle method.
 */
package com.calvelin.doubledate.views;

import android.view.View;

class CheckBoxClickListener implements View.OnClickListener {

    final DDCheckBox owner;

    CheckBoxClickListener(DDCheckBox owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.toggle();
    }
}
