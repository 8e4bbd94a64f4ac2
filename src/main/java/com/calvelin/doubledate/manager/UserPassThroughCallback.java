/*
 * Casts the response to User and returns it as is, skipping SimpleRequest's conversion; a response
 * that is not a User throws ClassCastException.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.User;

final class UserPassThroughCallback extends SimpleRequest {

    UserPassThroughCallback(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected Object convert(Object response){
        return passThrough((User)response);
    }

    protected User passThrough(User in){
        return in;
    }
}
