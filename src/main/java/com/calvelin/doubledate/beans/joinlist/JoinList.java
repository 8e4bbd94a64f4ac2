/*
 * Groups the joins of an activity into two typed lists, one for double joins and one for single
 * joins.
 */
package com.calvelin.doubledate.beans.joinlist;

import com.calvelin.doubledate.beans.activityjoin.ActivityJoinBasic;
import com.calvelin.doubledate.beans.activityjoin.ActivitySingleJoin;

import java.util.ArrayList;

public class JoinList {
    public ArrayList<ActivityJoinBasic> doubleJoins;
    public ArrayList<ActivitySingleJoin> singleJoins;
}
