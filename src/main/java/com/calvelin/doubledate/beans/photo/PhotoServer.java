/*
 * Photo fields together with a User object held directly on the record.
 */
package com.calvelin.doubledate.beans.photo;

import com.calvelin.doubledate.beans.User;

public class PhotoServer extends PhotoBasic {
    public User user;
}
