// Stand-in replacement of the Easemob SDK class com.easemob.chat.EMGroup for this build.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/** A group: username is the group id, nick the group name. */
public class EMGroup extends EMContact {

    String description;
    String owner;
    boolean isPublic;
    boolean membersOnly;
    int maxUsers;
    final List<String> members = new ArrayList<String>();

    EMGroup(String groupId, String groupName) {
        super(groupId, groupId);
        this.nick = groupName;
    }

    public String getGroupId() {
        return username;
    }

    public String getGroupName() {
        return nick;
    }

    public String getDescription() {
        return description;
    }

    public String getOwner() {
        return owner;
    }

    public boolean isMembersOnly() {
        return membersOnly;
    }

    public synchronized List<String> getMembers() {
        return new ArrayList<String>(members);
    }
}
