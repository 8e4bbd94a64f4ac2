/*
 * Route string for OSS authorisation; authPath is "/v3/oss/auth".
 */
package com.calvelin.doubledate.api;

public class OssApi {
    private static final String basePath = ApiConfig.apiVersionPath + "/oss";

    public static final String authPath = basePath + "/auth";
}
