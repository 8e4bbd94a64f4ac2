/*
 * Orders join entries by createdAt in reverse, newest first. JoinListLoadCallback uses it to sort
 * the merged join list.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.activityjoin.ActivityJoinBase;

import java.util.Comparator;

class JoinListCreatedComparator implements Comparator {
    final JoinListLoadCallback owner;

    JoinListCreatedComparator(JoinListLoadCallback paramJoinListLoadCallback) {
        owner = paramJoinListLoadCallback;
    }

    @Override
    public int compare(Object paramObject1, Object paramObject2) {
        return compareByCreatedAt((ActivityJoinBase) paramObject1, (ActivityJoinBase) paramObject2);
    }

    public int compareByCreatedAt(ActivityJoinBase paramActivityJoinBase1, ActivityJoinBase paramActivityJoinBase2) {
        // Negating compareTo reverses natural order: when a.createdAt compares greater than
        // b.createdAt, compareTo is positive, the result is negative, and a sorts first.
        return 0 - paramActivityJoinBase1.createdAt.compareTo(paramActivityJoinBase2.createdAt);
    }
}
