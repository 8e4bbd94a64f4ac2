/*
 * Route strings for browse requests; storePath, for example, is "/v3/browse/store".
 */
package com.calvelin.doubledate.api;

public class BrowseApi {
    private static final String basePath = ApiConfig.apiVersionPath + "/browse";

    public static final String storePath = basePath + "/store";

    public static final String indexPath = basePath + "/index";
}
