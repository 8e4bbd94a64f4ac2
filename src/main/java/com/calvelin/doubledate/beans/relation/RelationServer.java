/*
 * Relation fields with impressions in a FakeArrayList and both users held as full User objects.
 */
package com.calvelin.doubledate.beans.relation;

import com.calvelin.doubledate.beans.FakeArrayList;
import com.calvelin.doubledate.beans.Impression;
import com.calvelin.doubledate.beans.User;

public class RelationServer extends RelationBasic {
    public FakeArrayList<Impression> impressions;
    public User user1;
    public User user2;
}
