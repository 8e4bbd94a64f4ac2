/*
 * Backend helpers for the photo and profile tests: a user's token and id are read from the login
 * endpoint using only the phone number, and storePhoto posts a channel photo the way the app's
 * publish does. Every call makes a fresh post through Accounts, so nothing is cached between
 * calls.
 */
package com.calvelin.doubledate;

import com.google.gson.JsonObject;

/** Photos for the tests: tokens, stored photos. */
final class Photos {

    /** The session token of a registered user (the backend's login answer). */
    static String token(String phone) throws Exception {
        return Accounts.post("/v3/user/login", "phone_num", phone).getAsJsonObject("data").get("userToken").getAsString();
    }

    static String userId(String phone) throws Exception {
        // This is the same login call as token, reading id instead, so every call logs the user in
        // again.
        return Accounts.post("/v3/user/login", "phone_num", phone).getAsJsonObject("data").get("id").getAsString();
    }

    /** Stores a photo of the user in the photo channel 晒照 (id 3) as the app's publish does; returns its id. */
    static String storePhoto(String token, String content) throws Exception {
        // pic_path is a relative path, not a file on disk; the screens that use these photos only
        // check their text.
        JsonObject answer = Accounts.post("/v3/photo/store", "user_token", token, "pic_path", "photo/p.jpg",
                "content", content, "item_id", "3", "item_type", "channel", "ratio", "1");
        return answer.getAsJsonObject("data").get("id").getAsString();
    }
}
