// Stand-in replacement of the Easemob SDK class com.easemob.chat.EMGroupInfo for this build.
package com.easemob.chat;

public class EMGroupInfo {

    private final String groupId;
    private final String groupName;

    EMGroupInfo(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
