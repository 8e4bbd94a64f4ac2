/*
 * Adds a users list of plain strings to the inherited count.
 */
package com.calvelin.doubledate.beans.browse;

import java.util.ArrayList;

public class BrowseUsers extends BrowseUsersBasic {
    public ArrayList<String> users;
}
