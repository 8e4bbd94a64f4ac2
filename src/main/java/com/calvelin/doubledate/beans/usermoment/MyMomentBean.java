/*
 * Plain counters of a user's created and joined activities, comments, photos and joined official
 * activities; unset fields default to 0.
 */
package com.calvelin.doubledate.beans.usermoment;

public class MyMomentBean {
    /**
     * createdActivitiesCount : 1
     * joinActivitiesCount : 1
     * commentsCount : 1
     * photosCount : 10
     */

    public int createdActivitiesCount;
    public int joinActivitiesCount;
    public int commentsCount;
    public int photosCount;
    public int joinOfficialActivityCount;
}
