/*
 * Route strings for four-person chat requests under "/v3/chatFour", such as showPath being
 * "/v3/chatFour/show".
 */
package com.calvelin.doubledate.api;

public class ChatFourApi {
    private static final String basePath = ApiConfig.apiVersionPath + "/chatFour";

    public static final String indexByUserPath = basePath + "/indexByUser";

    public static final String showPath = basePath + "/show";

    public static final String storePath = basePath + "/store";

    public static final String agreePath = basePath + "/agree";

    /**
     * The segment is spelled all lower case, "createsubgroups", unlike the field name.
     */
    public static final String createSubgroupsPath = basePath + "/createsubgroups";

    public static final String storeByOfficialPath = basePath + "/storeByOfficial";
}
