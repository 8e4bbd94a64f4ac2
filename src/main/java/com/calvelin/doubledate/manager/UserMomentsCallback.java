/*
 * Converts a UserMomentsServer response into UserMoments through BaseRequest's conversion, and
 * passes the given Handler to BaseRequest's two-argument constructor along with the callback.
 */
package com.calvelin.doubledate.manager;

import android.os.Handler;

import com.calvelin.doubledate.beans.usermoment.UserMoments;
import com.calvelin.doubledate.beans.usermoment.UserMomentsServer;

final class UserMomentsCallback extends  BaseRequest {

    UserMomentsCallback(ResultCallback callback,Handler callbackHandler) {
        super(callback, callbackHandler);
    }

    @Override
    protected Object convert(Object response) {
        return toUserMoments((UserMomentsServer)response);
    }

    protected UserMoments toUserMoments(UserMomentsServer in) {
        return (UserMoments) super.convert(in);
    }
}
