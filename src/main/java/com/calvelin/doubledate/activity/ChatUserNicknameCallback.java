/*
 * Writes the loaded user's nickname into the given TextView; a failed load leaves the view's text
 * unchanged.
 */
package com.calvelin.doubledate.activity;

import android.widget.TextView;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;

class ChatUserNicknameCallback implements DataCallback<User> {
    final ChatActivity activity;
    final TextView nicknameView;

    ChatUserNicknameCallback(ChatActivity activity, TextView nicknameView) {
        this.activity = activity;
        this.nicknameView = nicknameView;
    }

    @Override
    public void onSuccess(User user) {
        nicknameView.setText(user.nickname);
    }

    @Override
    public void onFailure(Exception e) { }

}
