/*
 * Plain holder that pairs a User with a phone number.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.User;

public class UserContact {
	public User user;
	public String phoneNum;
}
