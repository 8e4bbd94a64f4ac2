/*
 * Static helpers that forward profile updates and school verification photos to ApiRequestManager;
 * the results go only to the callback passed in.
 */
package com.calvelin.doubledate.logic;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.ResultCallback;

/**
 * Profile and verification calls of the university step and the school verification screen, on
 * top of ApiRequestManager.
 */
public final class GroupRoomLoader {

    private GroupRoomLoader() {
    }

    /**
     * Sends the uploaded card photos (OSS keys, comma separated) for verification
     * (userInfo/updateUserVerify, as university_path); the server marks the user pending.
     */
    public static void submitSchoolVerify(String userId, String photoKeys, ResultCallback<Object> callback) {
        // The photo keys go as the third argument of updateUserField, and every other argument is
        // null.
        ApiRequestManager.updateUserField(null, null, photoKeys, null, callback);
    }

    /**
     * Saves the user's profile (userInfo/update).
     */
    public static void updateUser(User user, ResultCallback<Object> callback) {
        ApiRequestManager.updateUserInfo(user, callback);
    }
}
