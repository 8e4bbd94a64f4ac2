/*
 * Plain data object for an invitation, which InviteRepository fills by decoding its stored JSON
 * with Gson. Only the state can be changed after reading; the other fields have getters alone.
 */
package com.calvelin.doubledate.domain;

import com.calvelin.doubledate.model.InviteStatus;

/**
 * An invitation received or sent through chat: a friend invite from a user, or an application to
 * join a group (then group and groupName are set).
 */
public class FriendInvite {
    /**
     * Key that InviteRepository uses to find and update an entry.
     */
    private int id;
    private String from;
    private String group;
    private String groupName;
    private String message;
    /**
     * Changed through setState by InviteRepository.updateState, then written back to the store
     * along with the whole list.
     */
    private InviteStatus state;
    private long time;

    public int getId() {
        return id;
    }

    public String getFrom() {
        return from;
    }

    public String getGroup() {
        return group;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getMessage() {
        return message;
    }

    public InviteStatus getState() {
        return state;
    }

    public void setState(InviteStatus state) {
        this.state = state;
    }

    public long getTime() {
        return time;
    }
}
