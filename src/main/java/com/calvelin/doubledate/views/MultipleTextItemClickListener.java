/*
 * Reports tag clicks to the owner's tagClickListener, reading the item index from the clicked
 * view's tag.
 */
package com.calvelin.doubledate.views;

import android.view.View;

class MultipleTextItemClickListener implements View.OnClickListener {

    final MultipleTextView owner;

    MultipleTextItemClickListener(MultipleTextView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.tagClickListener != null) {
            // The tag must hold an Integer; a null or any other type throws on the cast.
            owner.tagClickListener.onItemClick(v, (int) v.getTag());
        }
    }
}
