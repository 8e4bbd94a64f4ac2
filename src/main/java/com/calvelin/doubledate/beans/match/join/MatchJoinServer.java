package com.calvelin.doubledate.beans.match.join;

import android.os.Parcelable;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.match.group.MatchGroupServer;

/**
 * Server form of a join: it adds the user object and the server group type.
 */
public class MatchJoinServer extends MatchJoinBase implements Parcelable {

    public User user;

    /**
     * This field hides MatchJoin's group type, so the two classes' group fields are separate.
     */
    public MatchGroupServer group;
}
