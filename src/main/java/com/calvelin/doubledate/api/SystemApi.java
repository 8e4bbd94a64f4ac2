/*
 * Route strings for system requests, each "/v3/system" plus an action, such as systemConfigPath
 * being "/v3/system/systemConfig" and feedBackPath being "/v3/system/feedBack".
 */
package com.calvelin.doubledate.api;

public class SystemApi {
    private static final String basePath = ApiConfig.apiVersionPath + "/system";
    //测试
    public static final String testingPath = "/v3/commenttoactivity/testing2";

    public static final String indexOfLinkPath = basePath + "/indexOfLink";

    public static final String versionCheckUpdatePath = basePath + "/versionCheckUpdate";

    public static final String postHintForChatPath = basePath + "/postHintForChat";

    public static final String systemConfigPath = basePath + "/systemConfig";

    public static final String smsInvitePath = basePath + "/smsInvite";

    public static final String verifyFacePath = basePath + "/verifyFace";

    public static final String feedBackPath = basePath + "/feedBack";

    public static final String storeReportPath = basePath + "/storeReport";
}
