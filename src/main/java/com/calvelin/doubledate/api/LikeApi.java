package com.calvelin.doubledate.api;

/**
 * Route strings for like requests under "/v3/like", such as rankingPath being "/v3/like/ranking"
 * and myRankingPath being "/v3/like/myRanking".
 */
public class LikeApi {
    private static final String basePath = ApiConfig.apiVersionPath + "/like";

    public static final String storePath = basePath + "/store";

    public static final String destroyPath = basePath + "/destroy";

    public static final String indexPath = basePath + "/index";

    public static final String rankingPath = basePath + "/ranking";

    public static final String myRankingPath = basePath + "/myRanking";
}
