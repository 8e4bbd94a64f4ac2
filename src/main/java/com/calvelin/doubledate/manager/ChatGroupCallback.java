/*
 * Copies the id of a returned ChatGroup into the given ActivityJoinBasic's groupId, then passes
 * the group on through SimpleRequest's conversion.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.activityjoin.ActivityJoinBasic;
import com.calvelin.doubledate.beans.chatgroup.ChatGroup;

final class ChatGroupCallback extends SimpleRequest {
    final ActivityJoinBasic activityJoin;

    ChatGroupCallback(ResultCallback callback, ActivityJoinBasic activityJoin) {
        super(callback);
        this.activityJoin = activityJoin;
    }

    @Override
    protected Object convert(Object response) {
        return applyGroupId((ChatGroup)response);
    }

    protected ChatGroup applyGroupId(ChatGroup chatGroup){
        // A null response leaves groupId unchanged, but it still goes to the parent conversion.
        if(chatGroup != null){
            activityJoin.groupId = chatGroup.id;
        }
        return (ChatGroup) super.convert(chatGroup);
    }
}
