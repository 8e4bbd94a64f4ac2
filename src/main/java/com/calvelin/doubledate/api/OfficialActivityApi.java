/*
 * Route strings for official activity requests, each joining ApiConfig.apiVersionPath,
 * "/officialActivity" and an action, so singleJoinPath is "/v3/officialActivity/singleJoin" and
 * doubleJoinPath is "/v3/officialActivity/doubleJoin".
 */
package com.calvelin.doubledate.api;

public class OfficialActivityApi {
    private static final String basePath = ApiConfig.apiVersionPath + "/officialActivity";

    public static final String showPath = basePath + "/show";

    public static final String showMyJoinPath = basePath + "/showMyJoin";

    public static final String myJoinGroupPath = basePath + "/myJoinGroup";

    public static final String indexOfTicketPath = basePath + "/indexOfTicket";

    public static final String singleJoinPath = basePath + "/singleJoin";

    public static final String doubleJoinPath = basePath + "/doubleJoin";

    public static final String myJoinsPath = basePath + "/myJoins";

    /**
     * As in MatchApi, the segment is "getSatisfaction", which gives
     * "/v3/officialActivity/getSatisfaction".
     */
    public static final String satisfactionPath = basePath + "/getSatisfaction";

    public static final String goSelfPath = basePath + "/goSelf";

}
