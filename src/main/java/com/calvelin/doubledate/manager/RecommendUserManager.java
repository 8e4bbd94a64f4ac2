/*
 * Eagerly created singleton caching recommended users. fetchRecommendUsers and refresh ask
 * ApiRequestManager, and RecommendUsersCallback stores the list on success. A failed fetch leaves
 * the previous list in place.
 */
package com.calvelin.doubledate.manager;

import android.support.annotation.Nullable;

import com.calvelin.doubledate.beans.recommenduser.RecommendUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RecommendUserManager {
    private static RecommendUserManager instance = new RecommendUserManager();

    List<RecommendUser> recommendUsers = null;

    private RecommendUserManager() {

    }

    public static RecommendUserManager getInstance() {
        return instance;
    }

    public void refresh() {
        fetchRecommendUsers();
    }

    //加载完成之前, 返回null
    @Nullable
    public List<RecommendUser> getRecommendUsers() {
        return recommendUsers;
    }

    /**
     * Returns up to count distinct users chosen at random. It returns an empty list when nothing
     * is loaded or when count is zero or negative.
     */
    public List<RecommendUser> pickRandom(final int count) {
        List<RecommendUser> randomUsers = new ArrayList<>();
        if (recommendUsers != null && recommendUsers.size() > 0 && count > 0) {
            int pickCount = count;
            if (pickCount > recommendUsers.size()) {
                pickCount = recommendUsers.size();
            }

            // Picks from a copy, so the cached list is untouched, and removing each pick prevents
            // repeats. For example, with 5 users and count 3, nextInt draws from 5, then 4, then
            // 3.
            List<RecommendUser> user = new ArrayList<>(recommendUsers);
            Random random = new Random();
            for (int i = 0; i < pickCount; i++) {
                int randomPosition = random.nextInt(user.size());
                RecommendUser recommendUser = user.remove(randomPosition);
                randomUsers.add(recommendUser);
            }
        }

        return randomUsers;
    }

    public void fetchRecommendUsers() {
        ApiRequestManager.fetchRecommendUsers(new RecommendUsersCallback(this));
    }
}
