/*
 * Route strings for poke requests under "/v3/poke"; the store route is versioned in its segment,
 * so storeV1Path is "/v3/poke/storeV1", and newCountPath is "/v3/poke/newCount".
 */
package com.calvelin.doubledate.api;

public class PokeApi {
    private static final String basePath = ApiConfig.apiVersionPath + "/poke";

    public static final String storeV1Path = basePath + "/storeV1";

    public static final String rankingByUserPath = basePath + "/rankingByUser";

    public static final String hotRankingByPokePath = basePath + "/hotRankingByPoke";

    public static final String newCountPath = basePath + "/newCount";

    public static final String chatPermissionPath = basePath + "/chatPermission";

    public static final String getNewUserHongbaoPath = basePath + "/getNewUserHongbao";

}
