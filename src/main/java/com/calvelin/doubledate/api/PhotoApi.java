/*
 * Route strings for photo requests, each "/v3/photo" plus an action segment, so indexByUserPath is
 * "/v3/photo/indexByUser" and findCountPath is "/v3/photo/findCount". They are compile-time
 * constants, so callers take them in when compiled and must be recompiled if the prefix changes,
 * and they carry no host.
 */
package com.calvelin.doubledate.api;

public class PhotoApi {
    private static final String basePath = ApiConfig.apiVersionPath + "/photo";

    public static final String storePath = basePath + "/store";

    public static final String indexByIdPath = basePath + "/indexById";

    public static final String destroyPath = basePath + "/destroy";

    public static final String indexByItemIdPath = basePath + "/indexByItemId";

    public static final String statisticsOfChannelPath = basePath + "/statisticsOfChannel";

    public static final String showChannelMkPath = basePath + "/showChannelMk";

    public static final String indexByUserPath = basePath + "/indexByUser";

    public static final String indexByDoublePath = basePath + "/indexByDouble";

    public static final String findCountPath = basePath + "/findCount";

    public static final String indexByLikePath = basePath + "/indexByLike";

}
