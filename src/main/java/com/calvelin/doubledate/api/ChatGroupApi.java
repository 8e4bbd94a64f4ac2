/*
 * Route strings for chat group requests under "/v3/chatGroup"; showPath, for example, is
 * "/v3/chatGroup/show".
 */
package com.calvelin.doubledate.api;

public class ChatGroupApi {
    private static final String basePath = ApiConfig.apiVersionPath + "/chatGroup";

    public static final String showPath = basePath + "/show";

    public static final String indexGroupPhonePath = basePath + "/indexGroupPhone";
}
