/*
 * Route string for event requests; deleteImpressionPath is "/v3/event/deleteImpression".
 */
package com.calvelin.doubledate.api;

public class EventApi {
    private static final String basePath = ApiConfig.apiVersionPath + "/event";

    public static final String deleteImpressionPath = basePath + "/deleteImpression";
}
