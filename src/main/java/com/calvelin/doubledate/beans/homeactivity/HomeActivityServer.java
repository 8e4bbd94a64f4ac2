/*
 * Gives the server-side shape of a home activity, whose typed join and relation objects are filled
 * by Gson.
 */
package com.calvelin.doubledate.beans.homeactivity;

import com.google.gson.annotations.SerializedName;
import com.calvelin.doubledate.beans.activityjoin.ActivityJoinServer;
import com.calvelin.doubledate.beans.activityjoin.ActivitySingleJoinServer;
import com.calvelin.doubledate.beans.relation.RelationServer;

public class HomeActivityServer extends HomeActivityBasic {
    public ActivityJoinServer activityJoin;
    public ActivitySingleJoinServer activityJoinSingle;
    /**
     * Maps the JSON key "double" onto this field, because double is a Java keyword and cannot be
     * used as a field name.
     */
    @SerializedName("double")
    public RelationServer relation;
}
