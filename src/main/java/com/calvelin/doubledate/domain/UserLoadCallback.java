/*
 * Callback that attaches a loaded user to its contact and recomputes the contact's sort letter.
 */
package com.calvelin.doubledate.domain;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;

/**
 * Gives the contact its user once the user cache has it, so the contact can sort by nickname.
 */
class UserLoadCallback implements DataCallback<User> {

    final DDContact contact;

    UserLoadCallback(DDContact contact) {
        this.contact = contact;
    }

    @Override
    public void onSuccess(User user) {
        // A null user or a failure leaves the contact unchanged. setUser runs first so that
        // updateSortLetter sees the new user.
        if (user != null) {
            contact.setUser(user);
            contact.updateSortLetter();
        }
    }

    @Override
    public void onFailure(Exception e) {
    }
}
