/*
 * Route strings for payment requests; note that payPath repeats the segment, giving "/v3/pay/pay".
 */
package com.calvelin.doubledate.api;

public class PayApi {
    private static final String basePath = ApiConfig.apiVersionPath + "/pay";

    public static final String payPath = basePath + "/pay";

    public static final String makeSureOrderPath = basePath + "/makeSureOrder";
}
