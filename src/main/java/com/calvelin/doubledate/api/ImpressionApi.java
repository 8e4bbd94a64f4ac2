/*
 * Route strings for impression requests, such as storePath being "/v3/impression/store".
 */
package com.calvelin.doubledate.api;

public class ImpressionApi {
    private static final String basePath = ApiConfig.apiVersionPath + "/impression";

    public static final String indexPath = basePath + "/index";

    public static final String storePath = basePath + "/store";
}
