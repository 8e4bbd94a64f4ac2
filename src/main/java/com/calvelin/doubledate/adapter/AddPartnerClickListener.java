/*
 * Click handler of a chat message row that starts PersonalPartnersActivity from the adapter's
 * context with a plain intent.
 */
package com.calvelin.doubledate.adapter;

import android.content.Intent;
import android.view.View;

import com.calvelin.doubledate.activity.PersonalPartnersActivity;

/**
 * A "new partner" message: opens the list of the user's partners.
 */
class AddPartnerClickListener implements View.OnClickListener {
    final ChatMsgAdapter adapter;

    AddPartnerClickListener(ChatMsgAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(new Intent(adapter.context, PersonalPartnersActivity.class));
    }
}
