/*
 * Holds one user, set at construction and read through getUserInfo; the user may be null.
 */
package com.calvelin.doubledate.beans;

/**
 * An answer that carries one user.
 */
public class UserWrapper {
    private User userInfo;

    public UserWrapper(User userInfo) {
        this.userInfo = userInfo;
    }

    public User getUserInfo() {
        return userInfo;
    }
}
