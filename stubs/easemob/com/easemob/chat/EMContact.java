// Stand-in replacement of the Easemob SDK class com.easemob.chat.EMContact for this build.
package com.easemob.chat;

public class EMContact {

    protected String eid;
    protected String username;
    protected String nick;

    protected EMContact() {
    }

    public EMContact(String eid, String username) {
        this.eid = eid;
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }
}
