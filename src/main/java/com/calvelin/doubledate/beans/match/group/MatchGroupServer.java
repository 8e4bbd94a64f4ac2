package com.calvelin.doubledate.beans.match.group;

import com.calvelin.doubledate.beans.match.join.MatchJoinServer;

/**
 * Server-side shape: the join fields hide MatchGroup's joins with the server join type.
 */
public class MatchGroupServer extends MatchGroupBase {

    public MatchJoinServer join1;

    public MatchJoinServer join2;
}
