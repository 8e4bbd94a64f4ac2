/*
 * Blank holder used for view types the adapter doesn't recognise.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class PokeUsersEmptyHolder extends RecyclerView.ViewHolder {
    final PokeUsersAdapter adapter;

    PokeUsersEmptyHolder(PokeUsersAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
