/*
 * Stores all invitations as one JSON array under a single key of a private SharedPreferences file.
 * Every read decodes the whole list. Every change reads the list, edits it in memory and writes
 * the whole array back.
 */
package com.calvelin.doubledate.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvelin.doubledate.domain.FriendInvite;
import com.calvelin.doubledate.model.InviteStatus;
import com.calvelin.doubledate.volley.GsonProvider;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The invitations kept on the device, as one JSON list in the app's SharedPreferences.
 */
public class InviteRepository {

    private static final String PREFS_NAME = "invite_messages";
    private static final String KEY_LIST = "list";

    private final SharedPreferences preferences;

    public InviteRepository(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public List<FriendInvite> getMessagesList() {
        String json = preferences.getString(KEY_LIST, null);
        if (json == null) {
            // With nothing stored yet the result is an empty list, never null, so callers can
            // iterate without a check.
            return new ArrayList<>();
        }
        List<FriendInvite> list = GsonProvider.getGson().fromJson(json, new TypeToken<ArrayList<FriendInvite>>() {
        }.getType());
        // Gson yields null for a stored JSON null, and that case also becomes an empty list.
        return list == null ? new ArrayList<FriendInvite>() : list;
    }

    public FriendInvite getInviteById(int id) {
        for (FriendInvite invite : getMessagesList()) {
            // Returns the first match, or null when no invitation has that id.
            if (invite.getId() == id) {
                return invite;
            }
        }
        return null;
    }

    /**
     * Stores a new state for the invitation id.
     */
    public void updateState(int id, InviteStatus state) {
        List<FriendInvite> list = getMessagesList();
        for (FriendInvite invite : list) {
            if (invite.getId() == id) {
                // Every entry with that id is updated; with no match, the list is written back
                // unchanged.
                invite.setState(state);
            }
        }
        // The write-back is needed because the list is a fresh decode; changing FriendInvite
        // objects returned elsewhere never reaches the store.
        preferences.edit().putString(KEY_LIST, GsonProvider.getGson().toJson(list)).apply();
    }

    /**
     * Removes every invitation from the user username.
     */
    public void deleteMessages(String username) {
        List<FriendInvite> list = getMessagesList();
        Iterator<FriendInvite> iterator = list.iterator();
        while (iterator.hasNext()) {
            FriendInvite invite = iterator.next();
            // Entries with no sender are kept. A null username matches none, since equals(null) is
            // false.
            if (invite.getFrom() != null && invite.getFrom().equals(username)) {
                iterator.remove();
            }
        }
        preferences.edit().putString(KEY_LIST, GsonProvider.getGson().toJson(list)).apply();
    }
}
