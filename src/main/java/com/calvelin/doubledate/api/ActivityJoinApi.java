/*
 * Route strings for joining activities, each built from ApiConfig.apiVersionPath plus
 * "/activityJoin" and an action segment, so joinPath is "/v3/activityJoin/join". The single
 * variants, joinSinglePath and agreeSinglePath, are separate routes alongside joinPath and
 * agreePath.
 */
package com.calvelin.doubledate.api;

public class ActivityJoinApi {
    /**
     * All operands are compile-time constants, so callers compile these strings in directly and
     * need recompiling if the prefix changes.
     */
    private static final String basePath = ApiConfig.apiVersionPath + "/activityJoin";

    public static final String joinPath = basePath + "/join";

    public static final String agreePath = basePath + "/agree";

    public static final String destroyJoinPath = basePath + "/destroyJoin";

    public static final String storeActivityChatPath = basePath + "/storeActivityChat";

    public static final String indexV2Path = basePath + "/indexV2";

    public static final String showCountByActivityPath = basePath + "/showCountByActivity";

    public static final String beforeJoinPath = basePath + "/beforeJoin";

    public static final String joinSinglePath = basePath + "/joinSingle";

    public static final String agreeSinglePath = basePath + "/agreeSingle";

}
