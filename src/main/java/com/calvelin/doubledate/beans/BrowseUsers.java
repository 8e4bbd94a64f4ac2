/*
 * Holds a count and a list of User entries, both as public fields.
 */
package com.calvelin.doubledate.beans;

import java.util.ArrayList;

public class BrowseUsers extends BaseModel {

    public int count;
    public ArrayList<User> users;

}
