/*
 * Route strings for timeline requests, such as newCountPath being "/v3/timeline/newCount".
 */
package com.calvelin.doubledate.api;

public class TimelineApi {
    private static final String basePath = ApiConfig.apiVersionPath + "/timeline";

    public static final String indexPath = basePath + "/index";

    public static final String newCountPath = basePath + "/newCount";
}
