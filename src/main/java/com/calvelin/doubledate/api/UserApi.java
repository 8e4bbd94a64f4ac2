/*
 * Route strings for account requests, each "/v3/user" plus an action, so loginPath is
 * "/v3/user/login". They are constants inlined into callers at compile time.
 */
package com.calvelin.doubledate.api;

public class UserApi {
    private static final String basePath = ApiConfig.apiVersionPath + "/user";

    public static final String registerPath = basePath + "/register";

    public static final String loginPath = basePath + "/login";

    public static final String findPasswordPath = basePath + "/findPassword";

    /**
     * The segment carries a version, "sendSmsCodeV2", which the field name leaves out.
     */
    public static final String sendSmsCodePath = basePath + "/sendSmsCodeV2";

    public static final String setPhoneNumPath = basePath + "/setPhoneNum";

    public static final String wxLoginByCodePath = basePath + "/wxLoginByCode";

    public static final String walletIePath = basePath + "/walletIe";

    public static final String recommendFeedbackPath = basePath + "/recommendFeedback";

}
