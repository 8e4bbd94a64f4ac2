/*
 * Route string for media uploads; storePath is "/v3/media/store".
 */
package com.calvelin.doubledate.api;

public class MediaApi {
    private static final String basePath = ApiConfig.apiVersionPath + "/media";

    public static final String storePath = basePath + "/store";
}
