/*
 * Wraps a user lookup for the contact screens. It calls ApiRequestManager.getUserInfo, puts a
 * successful User into a UserWrapper for a BaseRequest.BaseHandler, and passes any failure
 * arguments on unchanged.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.UserWrapper;
import com.calvelin.doubledate.network.BaseRequest;

/**
 * User lookups of the contact screens.
 */
public class ChatApi {

    /**
     * Package-private, so code outside this package gets the instance through
     * ChatManager.getApi().
     */
    ChatApi() {
    }

    /**
     * Loads a user (userInfo/show) and hands it to handler wrapped in a UserWrapper.
     */
    public void loadUserInfo(String userId, final BaseRequest.BaseHandler<UserWrapper> handler) {
        ApiRequestManager.getUserInfo(userId, new ResultCallback<User>() {
            @Override
            public void onSuccess(User user) {
                // The user from the server is wrapped as it arrives, with no null check here.
                handler.onSuccess(new UserWrapper(user));
            }

            @Override
            public void onFailure(Object... error) {
                // BaseHandler.onFailure turns these arguments into the message it passes to
                // onError.
                handler.onFailure(error);
            }
        });
    }
}
