/*
 * Route strings for comment requests, each "/v3/comment" plus an action, so destroyPath is
 * "/v3/comment/destroy".
 */
package com.calvelin.doubledate.api;

public class CommentApi {
    private static final String basePath = ApiConfig.apiVersionPath + "/comment";

    public static final String indexPath = basePath + "/index";

    public static final String storePath = basePath + "/store";

    public static final String destroyPath = basePath + "/destroy";

    public static final String indexOfDoublePath = basePath + "/indexOfDouble";
}
