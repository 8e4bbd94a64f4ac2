/*
 * Adds a relation read from JSON key "double", a reserved Java word unusable as a field name.
 */
package com.calvelin.doubledate.beans.activityjoin;

import com.google.gson.annotations.SerializedName;
import com.calvelin.doubledate.beans.relation.RelationServer;

public class ActivityJoinServer extends ActivityJoinBasic {
    @SerializedName("double")
    public RelationServer relation;
}
