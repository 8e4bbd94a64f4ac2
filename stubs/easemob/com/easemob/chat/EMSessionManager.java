// Stand-in replacement of the Easemob SDK class com.easemob.chat.EMSessionManager for this build.
package com.easemob.chat;

/** The session of this process: the current user and whether it is logged in. */
public class EMSessionManager {

    private static final EMSessionManager INSTANCE = new EMSessionManager();

    /** Set on login; the app also sets it by reflection. */
    public EMContact currentUser;
    volatile boolean loggedIn;

    public static EMSessionManager getInstance() {
        return INSTANCE;
    }

    String getUsername() {
        EMContact user = currentUser;
        return user == null ? null : user.getUsername();
    }
}
