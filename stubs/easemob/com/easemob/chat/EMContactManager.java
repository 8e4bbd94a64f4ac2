// Stand-in replacement of the Easemob SDK class com.easemob.chat.EMContactManager for this build.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every user's contacts and blacklist. A blacklisted user's messages are refused; with "both", the
 * owner's messages to that user are refused too.
 */
public class EMContactManager {

    private static final EMContactManager INSTANCE = new EMContactManager();

    private final Map<String, Set<String>> contacts = new HashMap<String, Set<String>>();
    /** owner -> (blocked user -> both) */
    private final Map<String, Map<String, Boolean>> blacklists = new HashMap<String, Map<String, Boolean>>();

    public static EMContactManager getInstance() {
        return INSTANCE;
    }

    private String requireUser() throws EaseMobException {
        String me = EMChatManager.getInstance().currentUser();
        if (me == null) {
            throw new EaseMobException(EMChatManager.ERROR_NOT_LOGGED_IN, "not logged in");
        }
        return me;
    }

    private Set<String> contactsOf(String user) {
        Set<String> set = contacts.get(user);
        if (set == null) {
            set = new LinkedHashSet<String>();
            contacts.put(user, set);
        }
        return set;
    }

    private Map<String, Boolean> blacklistOf(String user) {
        Map<String, Boolean> map = blacklists.get(user);
        if (map == null) {
            map = new LinkedHashMap<String, Boolean>();
            blacklists.put(user, map);
        }
        return map;
    }

    /** There is no other client to answer the invitation: both become contacts of each other. */
    public synchronized void addContact(String username, String reason) throws EaseMobException {
        // The reason argument is ignored here, while the Easemob SDK sends it with the invitation
        // that the other user receives.
        String me = requireUser();
        contactsOf(me).add(username);
        contactsOf(username).add(me);
    }

    public synchronized void deleteContact(String username) throws EaseMobException {
        String me = requireUser();
        contactsOf(me).remove(username);
        contactsOf(username).remove(me);
    }

    public synchronized List<String> getBlackListUsernames() {
        String me = EMChatManager.getInstance().currentUser();
        return me == null ? new ArrayList<String>() : new ArrayList<String>(blacklistOf(me).keySet());
    }

    public synchronized void addUserToBlackList(String username, boolean both) throws EaseMobException {
        blacklistOf(requireUser()).put(username, both);
    }

    public synchronized void deleteUserFromBlackList(String username) throws EaseMobException {
        blacklistOf(requireUser()).remove(username);
    }

    /** Whether owner blacklisted user (with onlyBoth, only when owner also blocked sending to user). */
    synchronized boolean blocks(String owner, String user, boolean onlyBoth) {
        Boolean both = blacklistOf(owner).get(user);
        return both != null && (both || !onlyBoth);
    }
}
