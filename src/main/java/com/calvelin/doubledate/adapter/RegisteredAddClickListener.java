/*
 * On click, starts the add for the row's user and reports an analytics event with that user's
 * gender, birthday, university and city. It then tells the adapter's callback, if there is one,
 * that the add was confirmed.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.analytics.UmengEvent;

class RegisteredAddClickListener implements View.OnClickListener {

    final RegisteredContactAdapter adapter;
    final User user;
    final RegisteredViewHolder holder;

    RegisteredAddClickListener(RegisteredContactAdapter adapter, User user, RegisteredViewHolder holder) {
        this.adapter = adapter;
        this.user = user;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.addContact(user.id, holder);
        // Gender is converted with String.valueOf; the other fields are passed unconverted.
        UmengEvent umengEvent = new UmengEvent("addpartner_friendadd_click", "1.5");
        umengEvent.addParam("user2_gender", String.valueOf(user.gender))
                .addParam("user2_birthday", user.birthday)
                .addParam("user2_university", user.university)
                .addParam("user2_city", user.city)
                .send();

        // callback is optional; a null callback is skipped.
        if (adapter.callback != null) {
            adapter.callback.onConfirm();
        }
    }
}
