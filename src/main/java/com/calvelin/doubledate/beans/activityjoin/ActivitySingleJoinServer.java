/*
 * Adds the full User object alongside the inherited userId string.
 */
package com.calvelin.doubledate.beans.activityjoin;

import com.calvelin.doubledate.beans.User;

public class ActivitySingleJoinServer extends ActivitySingleJoinBasic {
    public User user;
}
