/*
 * Stores per-chat notification switches in AppPreferences, keyed by the current user id, a group
 * or single-chat infix and the target id, e.g. user u1 and group g9 give u1_msg_notify_g9; unset
 * keys read as false.
 */
package com.calvelin.doubledate.utils;

import android.content.Context;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.config.AppPreferences;

public class NotifyPreferences {
    public static boolean isNotifyEnabled(final Context context, final String targetId, final boolean isGroup) {
        String type;
        if (isGroup) {
            type = "_msg_notify_";
        } else {
            type = "_single_chat_msg_notify_";
        }
        // Keys include the current user, so each account keeps its own setting for the same
        // target.
        return AppPreferences.getInstance(context).getBoolean(DemoApplication.getCurrentUserId() + type + targetId, false);
    }

    public static void setNotifyEnabled(final Context context, final String targetId, final boolean isGroup,
                                        final boolean enabled) {
        String type;
        if (isGroup) {
            type = "_msg_notify_";
        } else {
            type = "_single_chat_msg_notify_";
        }
        AppPreferences.getInstance(context).putBoolean(DemoApplication.getCurrentUserId() + type + targetId, enabled);
    }
}
