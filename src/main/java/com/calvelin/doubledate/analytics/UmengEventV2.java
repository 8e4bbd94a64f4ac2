/*
 * UmengEvent whose name always starts with "v2_", with withUser adding a user's gender, city and
 * job under user2_* keys.
 */
package com.calvelin.doubledate.analytics;

import com.calvelin.doubledate.beans.User;

public class UmengEventV2 extends UmengEvent {

    public UmengEventV2(String name, boolean commonParams) {
        super("v2_" + name, commonParams);
    }

    public UmengEventV2(String name) {
        super("v2_" + name);
    }

    public UmengEventV2(String name, String suffix) {
        // The prefix goes before both parts: name "chat" with suffix "1.5" gives "v2_chat1.5".
        super("v2_" + name + suffix);
    }

    public UmengEvent withUser(User user) {
        // A null user adds nothing and still returns the event, so a chained send() works.
        if (user != null) {
            addParam("user2_gender", user.id != null ? String.valueOf(user.gender) : null);
            addParam("user2_city", user.city);
            addParam("user2_job", user.profession);
        }
        return this;

    }
}
