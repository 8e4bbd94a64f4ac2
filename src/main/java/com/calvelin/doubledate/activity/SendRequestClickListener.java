/*
 * Click handler for sending a friend request. If the viewed user is already a cached contact, it
 * opens the AlertDialog activity with the already-friend text; otherwise it starts
 * SendRequestActivity for that user.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.CacheUtils;

class SendRequestClickListener implements View.OnClickListener {
    final PersonalProfileActivity activity;

    SendRequestClickListener(PersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (CacheUtils.isContact(activity.userId)) {
            String str = activity.getResources().getString(R.string.This_user_is_already_your_friend);
            Intent intent = new Intent(activity, AlertDialog.class);
            activity.startActivity(intent.putExtra("msg", str));
        } else {
            SendRequestActivity.startAddFriend(activity, activity.userId);
        }
    }
}
