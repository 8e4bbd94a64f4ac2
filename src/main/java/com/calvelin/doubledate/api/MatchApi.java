/*
 * Route strings for match requests, each "/v3/match" plus an action, so joinPath is
 * "/v3/match/join". They are constants inlined at their use sites.
 */
package com.calvelin.doubledate.api;

public class MatchApi {
    private static final String basePath = ApiConfig.apiVersionPath + "/match";

    public static final String indexOfPicPathsPath = basePath + "/indexOfPicPaths";

    public static final String indexPath = basePath + "/index";

    public static final String myJoinGroupPath = basePath + "/myJoinGroup";

    /**
     * The segment is "getSatisfaction", not "satisfaction", so this is
     * "/v3/match/getSatisfaction".
     */
    public static final String satisfactionPath = basePath + "/getSatisfaction";

    public static final String joinPath = basePath + "/join";

    public static final String myLastJoinPath = basePath + "/myLastJoin";

    public static final String indexMyGroupsPath = basePath + "/indexMyGroups";

    public static final String showPath = basePath + "/show";

}
