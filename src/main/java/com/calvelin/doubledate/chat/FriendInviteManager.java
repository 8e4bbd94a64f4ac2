package com.calvelin.doubledate.chat;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.db.InviteRepository;
import com.calvelin.doubledate.domain.FriendInvite;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.model.InviteStatus;
import com.easemob.chat.EMGroupManager;

import java.util.concurrent.CountDownLatch;

/**
 * Looks up who sent an invitation.
 */
public class FriendInviteManager {

    FriendInviteManager() {
    }

    /**
     * Loads the sender of the stored invitation inviteId into callback; nothing happens when the
     * invitation is not stored.
     */
    public void addInviteStatusCallback(int inviteId, DataCallback<User> callback) {
        FriendInvite invite = new InviteRepository(DemoApplication.getInstance()).getInviteById(inviteId);
        if (invite != null && invite.getFrom() != null) {
            CacheManager.getInstance().getUserCache().load(invite.getFrom(), callback);
        }
    }

    /**
     * Accepts an invitation: a group invitation through the chat service, a partner invitation
     * through the server (double/store, agree), whose answer it waits for; then stores it as agreed.
     * Runs on a worker thread; a refused or failed agreement throws.
     */
    public void acceptInvite(FriendInvite invite) throws Exception {
        if (invite.getGroup() != null) {
            EMGroupManager.getInstance().acceptInvitation(invite.getGroup());
        } else {
            final CountDownLatch answered = new CountDownLatch(1);
            final boolean[] agreed = new boolean[1];
            final Object[] failure = new Object[1];
            ApiRequestManager.agreeItem(invite.getFrom(), new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object result) {
                    agreed[0] = true;
                    answered.countDown();
                }

                @Override
                public void onFailure(Object... error) {
                    failure[0] = error.length > 0 ? error[0] : null;
                    answered.countDown();
                }
            });
            answered.await();
            if (!agreed[0]) {
                throw new Exception(String.valueOf(failure[0]));
            }
        }
        new InviteRepository(DemoApplication.getInstance()).updateState(invite.getId(), InviteStatus.AGREED);
        invite.setState(InviteStatus.AGREED);
    }
}
