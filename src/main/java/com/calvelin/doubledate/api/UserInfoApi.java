/*
 * Route strings for user profile requests, each joining ApiConfig.apiVersionPath, "/userInfo" and
 * an action segment, so updatePath is "/v3/userInfo/update" and storeCoordsPath is
 * "/v3/userInfo/storeCoords". recommendUsersPath and recommendUsersV2Path are separate routes. All
 * of them are compile-time constants holding paths only, so callers inline them and must add a
 * host.
 */
package com.calvelin.doubledate.api;

public class UserInfoApi {
    private static final String basePath = ApiConfig.apiVersionPath + "/userInfo";

    public static final String showPath = basePath + "/show";

    public static final String showByCodePath = basePath + "/showByCode";

    public static final String updatePath = basePath + "/update";

    public static final String updateDoubleIdPath = basePath + "/updateDoubleId";

    public static final String showUsersByPhonesPath = basePath + "/showUsersByPhones";

    public static final String recommendUsersPath = basePath + "/recommendUsers";

    public static final String showDynamicsPath = basePath + "/showDynamics";

    public static final String recommendUsersV2Path = basePath + "/recommendUsersV2";

    public static final String getNewPath = basePath + "/getNew";

    public static final String showMyDynamicsPath = basePath + "/showMyDynamics";

    public static final String updateUserVerifyPath = basePath + "/updateUserVerify";

    public static final String storeCoordsPath = basePath + "/storeCoords";

}
