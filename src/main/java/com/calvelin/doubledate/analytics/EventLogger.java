/*
 * Static helpers that build and send UmengEvent objects for a plain event, for one user or for a
 * pair of users. Each method without "Now" appends "1.5" to the name and forwards to its Now
 * counterpart, which builds the event with common params and sends it at once. The single user's
 * fields go under user2_* keys; in the pair, the first user's go under user2_* and the second's
 * under user3_*.
 */
package com.calvelin.doubledate.analytics;

import android.app.Activity;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.relation.Relation;

/**
 * 为方便参数查询和自定义报表的生成，参数名、值均采用全小写的下划线命名法（服务器端接口除外，全部采用驼峰命名法）
 */

public class EventLogger {

    public static void logEvent(String eventName) {
        // Example: "share" is sent as "share1.5".
        logEventNow(eventName + "1.5");
    }

    public static void logEventNow(String eventName) {
        new UmengEvent(eventName).send();
    }

    /**
     * Does nothing; both the event name and the activity are ignored.
     */
    public static void logActivityEvent(String eventName, Activity activity) {

    }

    public static void logRelationEvent(String eventName, Relation relation) {
        logRelationEventNow(eventName + "1.5", relation);
    }

    public static void logRelationEventNow(String eventName, Relation relation) {
        // A null relation is replaced with an empty Relation so that user1() and user2() can be
        // called; logTwoUsersEventNow then drops the event if either returned user is null.
        if (relation == null)
            relation = new Relation();
        logTwoUsersEventNow(eventName, relation.user1(), relation.user2());
    }

    public static void logUserEvent(String eventName, User user) {
        logUserEventNow(eventName + "1.5", user);
    }

    public static void logUserEventNow(String eventName, User user) {
        // A null user becomes an empty User, so the event is still sent; gender is reported only
        // when the user has an id and is null otherwise.
        if (user == null)
            user = new User();
        new UmengEvent(eventName)
                .addParam("user2_gender", user.id != null ? String.valueOf(user.gender) : null)
                .addParam("user2_birthday", user.birthday)
                .addParam("user2_university", user.university)
                .addParam("user2_city", user.city)
                .send();
    }

    public static void logTwoUsersEvent(String eventName, User u1, User u2) {
        logTwoUsersEventNow(eventName + "1.5", u1, u2);
    }

    public static void logTwoUsersEventNow(String eventName, User u1, User u2) {
        // Unlike the single-user path, a missing user here skips the event entirely rather than
        // sending empty fields.
        if (u1 == null || u2 == null)
            return;
        new UmengEvent(eventName)
                .addParam("user2_gender", u1.id != null ? String.valueOf(u1.gender) : null)
                .addParam("user2_birthday", u1.birthday)
                .addParam("user2_university", u1.university)
                .addParam("user2_city", u1.city)
                .addParam("user3_gender", u2.id != null ? String.valueOf(u2.gender) : null)
                .addParam("user3_birthday", u2.birthday)
                .addParam("user3_university", u2.university)
                .addParam("user3_city", u2.city)
                .send();
    }
}
