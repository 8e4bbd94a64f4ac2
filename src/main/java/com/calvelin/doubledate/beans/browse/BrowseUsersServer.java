/*
 * Variant carrying full User objects in users instead of strings.
 */
package com.calvelin.doubledate.beans.browse;

import com.calvelin.doubledate.beans.User;

import java.util.ArrayList;

public class BrowseUsersServer extends BrowseUsersBasic {
    public ArrayList<User> users;
}
