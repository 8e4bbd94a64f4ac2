/*
 * Gives the last grid position two spans and every other position one, so the final cell, normally
 * the footer, takes two spans.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.GridLayoutManager;

class NewestUserSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final NewestUserFragment fragment;

    NewestUserSpanSizeLookup(NewestUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        if (position == fragment.adapter.getItemCount() - 1) {
            return 2;
        }
        return 1;
    }
}
