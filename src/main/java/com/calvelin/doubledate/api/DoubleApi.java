/*
 * Route strings for "double" requests, each joining ApiConfig.apiVersionPath, "/double" and an
 * action segment, so updatePath is "/v3/double/update". Like the other *Api classes these are
 * compile-time constants holding paths only, so a caller still has to put a host in front.
 */
package com.calvelin.doubledate.api;

public class DoubleApi {
    private static final String basePath = ApiConfig.apiVersionPath + "/double";

    public static final String indexOfPartnerPath = basePath + "/indexOfPartner";

    public static final String indexByUserPath = basePath + "/indexByUser";

    public static final String storePath = basePath + "/store";

    public static final String inviteMessagePath = basePath + "/inviteMessage";

    public static final String showPath = basePath + "/show";

    public static final String updatePath = basePath + "/update";

    public static final String postDoubleUpPath = basePath + "/postDoubleUp";

    public static final String indexOfListPath = basePath + "/indexOfList";

    public static final String destroyPath = basePath + "/destroy";


}
