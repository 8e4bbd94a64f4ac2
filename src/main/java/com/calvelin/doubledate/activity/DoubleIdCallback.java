/*
 * Works out which of the chat group's two doubleIds belongs to the other pair, using the relation
 * loaded for the first id.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.cache.base.DataCallback;

class DoubleIdCallback implements DataCallback<Relation> {
    final ChatGroupLoadCallback chatGroupCallback;

    DoubleIdCallback(ChatGroupLoadCallback callback) {
        chatGroupCallback = callback;
    }

    @Override
    public void onSuccess(Relation result) {
        // If the current user is either member of the first double's relation, that double is the
        // user's own and the other is index 1; otherwise the other is index 0. For example,
        // userId2 equal to the current user gives doubleIds.get(1).
        if (result.userId1.equals(DemoApplication.getCurrentUserId()) || result.userId2.equals(DemoApplication.getCurrentUserId())) {
            chatGroupCallback.chatActivity.otherDoubleId = chatGroupCallback.chatActivity.chatGroup.doubleIds.get(1);
            return;
        }
        chatGroupCallback.chatActivity.otherDoubleId = chatGroupCallback.chatActivity.chatGroup.doubleIds.get(0);
    }

    @Override
    public void onFailure(Exception e) {

    }
}
