/*
 * Route strings for activity requests, each made of ApiConfig.apiVersionPath, "/activity" and an
 * action segment, so indexPath is "/v3/activity/index". They hold paths only, with no host.
 */
package com.calvelin.doubledate.api;

public class ActivityApi {
    /**
     * This is a constant expression, so it and every path below are inlined where they are used.
     */
    private static final String basePath = ApiConfig.apiVersionPath + "/activity";

    public static final String indexPath = basePath + "/index";

    public static final String storePath = basePath + "/store";

    public static final String indexByUserPath = basePath + "/indexByUser";

    public static final String showPath = basePath + "/show";

    public static final String accostPath = basePath + "/accost";

    public static final String indexByDoublePath = basePath + "/indexByDouble";

    public static final String destroyPath = basePath + "/destroy";

    public static final String indexOfThemePath = basePath + "/indexOfTheme";

}
