/*
 * Reads four-person chat rooms saved as JSON strings under their room id in a private
 * SharedPreferences file, and decodes them with the shared Gson instance. One lazily created
 * instance serves the whole process.
 */
package com.calvelin.doubledate.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.ChatRoom4;
import com.calvelin.doubledate.volley.GsonProvider;

/**
 * Four-person chat rooms kept on the device by id, as JSON in the app's SharedPreferences.
 */
public class ChatRoomRepository {

    private static final String PREFS_NAME = "chat_rooms";

    private static ChatRoomRepository instance = null;

    private final SharedPreferences preferences;

    private ChatRoomRepository(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized ChatRoomRepository getInstance() {
        if (instance == null) {
            // Built from the application object returned by DemoApplication.getInstance, so
            // callers pass no Context.
            instance = new ChatRoomRepository(DemoApplication.getInstance());
        }
        return instance;
    }

    /**
     * The stored room, or null when there is none for id.
     */
    public ChatRoom4 getChatRoom(String id) {
        // A null id yields null without touching the store.
        String json = id == null ? null : preferences.getString(id, null);
        // Each call decodes afresh, so callers get a new object, and changing it does not change
        // what is stored.
        return json == null ? null : GsonProvider.getGson().fromJson(json, ChatRoom4.class);
    }
}
