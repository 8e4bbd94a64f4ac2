/*
 * Mutable data holder for one invitation entry: a user id and avatar, a creation time, a status,
 * the activity id and title, and a count, each with a getter and setter.
 */
package com.calvelin.doubledate.model;

public class InviteInfo {

    private String userId;
    private long createTime;
    private String avatar;
    /**
     * Null until set, like every object field here; a switch on it throws NullPointerException
     * when it is null.
     */
    private InviteStatus status;
    private String activityId;
    private String title;
    private int count;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public InviteStatus getStatus() {
        return status;
    }

    public void setStatus(InviteStatus status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
