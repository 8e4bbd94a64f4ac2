// Stand-in replacement of the Easemob SDK class com.easemob.chat.EMGroupManager for this build.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every group of the chat service. Group events for a user wait until that user is logged in here
 * and the app is inited, then go to the registered listeners.
 */
public class EMGroupManager {

    private static final EMGroupManager INSTANCE = new EMGroupManager();

    private final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();
    private final Map<String, List<String[]>> pendingEvents = new HashMap<String, List<String[]>>();
    private final List<GroupChangeListener> listeners = new CopyOnWriteArrayList<GroupChangeListener>();
    private long lastId;

    public static EMGroupManager getInstance() {
        return INSTANCE;
    }

    private String requireUser() throws EaseMobException {
        String me = EMChatManager.getInstance().currentUser();
        if (me == null) {
            throw new EaseMobException(EMChatManager.ERROR_NOT_LOGGED_IN, "not logged in");
        }
        return me;
    }

    synchronized EMGroup group(String groupId) {
        return groups.get(groupId);
    }

    private EMGroup existing(String groupId) throws EaseMobException {
        EMGroup group = group(groupId);
        if (group == null) {
            throw new EaseMobException("group " + groupId + " does not exist");
        }
        return group;
    }

    private void addMember(EMGroup group, String user) throws EaseMobException {
        synchronized (group) {
            if (group.members.contains(user)) {
                return;
            }
            if (group.maxUsers > 0 && group.members.size() >= group.maxUsers) {
                throw new EaseMobException("group " + group.getGroupId() + " is full");
            }
            group.members.add(user);
        }
    }

    private synchronized void post(String user, String... event) {
        List<String[]> events = pendingEvents.get(user);
        if (events == null) {
            events = new ArrayList<String[]>();
            pendingEvents.put(user, events);
        }
        events.add(event);
    }

    /**
     * The chat server's own side, which the app's backend reaches (as over Easemob's REST API):
     * makes the group under the backend's id, or adds the members to it.
     */
    public EMGroup createServerGroup(String groupId, String groupName, String owner, List<String> members)
            throws EaseMobException {
        EMGroup group;
        synchronized (this) {
            group = groups.get(groupId);
            if (group == null) {
                group = new EMGroup(groupId, groupName);
                group.owner = owner;
                groups.put(groupId, group);
            }
        }
        for (String member : members) {
            if (member != null) {
                addMember(group, member);
            }
        }
        return group;
    }

    public EMGroup createPublicGroup(String groupName, String desc, String[] members,
                                     boolean needApprovalRequired, int maxUsers) throws EaseMobException {
        String me = requireUser();
        EMGroup group;
        synchronized (this) {
            // The group id comes from a local counter that is never below the current time in
            // milliseconds, unlike the Easemob SDK, whose ids are assigned by the chat server.
            lastId = Math.max(lastId + 1, System.currentTimeMillis());
            group = new EMGroup(String.valueOf(lastId), groupName);
            groups.put(group.getGroupId(), group);
        }
        group.description = desc;
        group.owner = me;
        group.isPublic = true;
        group.membersOnly = needApprovalRequired;
        group.maxUsers = maxUsers;
        group.members.add(me);
        if (members != null) {
            for (String member : members) {
                addMember(group, member);
            }
        }
        return group;
    }

    /** The groups the current user belongs to. */
    public synchronized List<EMGroup> getAllGroups() {
        List<EMGroup> mine = new ArrayList<EMGroup>();
        String me = EMChatManager.getInstance().currentUser();
        for (EMGroup group : groups.values()) {
            if (group.getMembers().contains(me)) {
                mine.add(group);
            }
        }
        return mine;
    }

    public EMGroup getGroupFromServer(String groupId) throws EaseMobException {
        requireUser();
        // This gives back the group object kept in this stub's own map and makes no request,
        // unlike the Easemob SDK, which fetches the group from the chat server.
        return existing(groupId);
    }

    public List<EMGroupInfo> getPublicGroupsFromServer() throws EaseMobException {
        requireUser();
        List<EMGroupInfo> infos = new ArrayList<EMGroupInfo>();
        synchronized (this) {
            // The public groups are read from this stub's own map, unlike the Easemob SDK, which
            // asks the chat server for them.
            for (EMGroup group : groups.values()) {
                if (group.isPublic) {
                    infos.add(new EMGroupInfo(group.getGroupId(), group.getGroupName()));
                }
            }
        }
        return infos;
    }

    /** Joins a public group that needs no approval. */
    public void joinGroup(String groupId) throws EaseMobException {
        String me = requireUser();
        EMGroup group = existing(groupId);
        if (!group.isPublic || group.membersOnly) {
            throw new EaseMobException("group " + groupId + " needs the owner's approval");
        }
        addMember(group, me);
    }

    /** Sends the owner an application to join. */
    public void applyJoinToGroup(String groupId, String reason) throws EaseMobException {
        String me = requireUser();
        EMGroup group = existing(groupId);
        if (!group.getMembers().contains(me)) {
            post(group.owner, "application", groupId, group.getGroupName(), me, reason);
            EMChatManager.getInstance().dispatchPending();
        }
    }

    public EMGroup acceptInvitation(String groupId) throws EaseMobException {
        String me = requireUser();
        EMGroup group = existing(groupId);
        addMember(group, me);
        return group;
    }

    /** Leaves the group; the owner can only destroy it. */
    public void exitFromGroup(String groupId) throws EaseMobException {
        String me = requireUser();
        EMGroup group = existing(groupId);
        if (me.equals(group.owner)) {
            throw new EaseMobException("the owner cannot leave group " + groupId);
        }
        synchronized (group) {
            group.members.remove(me);
        }
    }

    /** Destroys the group (owner only); the other members are told. */
    public void exitAndDeleteGroup(String groupId) throws EaseMobException {
        String me = requireUser();
        EMGroup group = existing(groupId);
        if (!me.equals(group.owner)) {
            throw new EaseMobException("only the owner can destroy group " + groupId);
        }
        synchronized (this) {
            groups.remove(groupId);
        }
        for (String member : group.getMembers()) {
            if (!member.equals(me)) {
                post(member, "destroy", groupId, group.getGroupName());
            }
        }
        EMChatManager.getInstance().getAllConversations().remove(groupId);
    }

    public void addGroupChangeListener(GroupChangeListener listener) {
        listeners.add(listener);
    }

    public void removeGroupChangeListener(GroupChangeListener listener) {
        listeners.remove(listener);
    }

    /** Hands the user's waiting group events to the listeners. */
    void dispatchPending(String user) {
        List<String[]> events;
        synchronized (this) {
            events = pendingEvents.remove(user);
        }
        if (events == null) {
            return;
        }
        for (String[] e : events) {
            for (GroupChangeListener listener : listeners) {
                if (e[0].equals("application")) {
                    listener.onApplicationReceived(e[1], e[2], e[3], e[4]);
                } else {
                    listener.onGroupDestroy(e[1], e[2]);
                }
            }
        }
    }
}
