/*
 * Forwards a click on the multiple-text view to its emptyClickListener together with the clicked
 * view; the click is dropped when none is set.
 */
package com.calvelin.doubledate.views;

import android.view.View;

class MultipleTextClickListener implements View.OnClickListener {

    final MultipleTextView owner;

    MultipleTextClickListener(MultipleTextView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.emptyClickListener != null)
            owner.emptyClickListener.onTap(v);
    }
}
