/*
 * Holds the views of one poke-user row: the user summary, the poke count and the divider.
 * PokeUsersAdapter looks them up once here and fills them during binding.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.views.UserView;

class PokeUserHolder extends RecyclerView.ViewHolder {
    final PokeUsersAdapter adapter;
    UserView userView;
    TextView pokeNumView;
    View divider;

    public PokeUserHolder(PokeUsersAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.userView = (UserView)view.findViewById(R.id.user_view);
        this.pokeNumView = (TextView)view.findViewById(R.id.poke_num);
        this.divider = view.findViewById(R.id.divider);
    }
}
