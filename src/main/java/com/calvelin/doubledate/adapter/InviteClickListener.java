/*
 * When a contact row's invite button is tapped, asks the adapter to send an invite to that
 * contact's key, logs a click event, then tells the adapter's completion listener. The listener is
 * called right after sendInvite returns, in the same click.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.manager.ContactLoader.Item;
import com.calvelin.doubledate.analytics.EventLogger;

class InviteClickListener implements View.OnClickListener {
    final InviteContactAdapter adapter;
    final Item item;
    final InviteContactHolder holder;

    InviteClickListener(InviteContactAdapter adapter, Item item, InviteContactHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.sendInvite(item.key, holder);

        EventLogger.logEvent("addpartner_friendinvite_click");

        // The listener is optional; without one, the invite is still sent and the event still
        // logged.
        if (adapter.listener != null) {
            adapter.listener.onComplete();
        }
    }
}
