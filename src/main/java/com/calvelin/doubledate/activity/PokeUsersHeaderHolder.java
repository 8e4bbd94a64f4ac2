/*
 * Holder for the poke list header row. The adapter binds its count directly.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class PokeUsersHeaderHolder extends RecyclerView.ViewHolder {
    final PokeUsersAdapter adapter;

    PokeUsersHeaderHolder(PokeUsersAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
