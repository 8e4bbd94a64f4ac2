/*
 * Server form of a join list; it holds the same two categories, each typed as a FakeArrayList of
 * server join records.
 */
package com.calvelin.doubledate.beans.joinlist;

import com.calvelin.doubledate.beans.FakeArrayList;
import com.calvelin.doubledate.beans.activityjoin.ActivityJoinServer;
import com.calvelin.doubledate.beans.activityjoin.ActivitySingleJoinServer;

public class JoinListServer {
    public FakeArrayList<ActivityJoinServer> doubleJoins;
    public FakeArrayList<ActivitySingleJoinServer> singleJoins;
}
