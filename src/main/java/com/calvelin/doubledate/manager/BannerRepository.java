/*
 * Chooses one home feed banner from the configuration and exposes its picture and link through
 * static getters. fetchBanner must run first. Until then, or after an out-of-range index, every
 * getter returns null.
 */
package com.calvelin.doubledate.manager;

import android.content.Context;

import com.calvelin.doubledate.beans.BannerBean;
import com.calvelin.doubledate.utils.AppUtils;

import java.util.List;

/**
 * The banner of the home feed, taken from the system configuration (ConfigBean.link, by position).
 */
public class BannerRepository {

    private static BannerRepository instance = null;

    /**
     * Static, so the choice made through the instance is seen by the static getters; each
     * fetchBanner call overwrites it.
     */
    private static BannerBean banner;

    private BannerRepository() {
    }

    public static synchronized BannerRepository getInstance() {
        if (instance == null) {
            instance = new BannerRepository();
        }
        return instance;
    }

    /**
     * Picks the index-th banner of position (none when there is no such banner).
     */
    public void fetchBanner(int position, int index, Context context) {
        List<BannerBean> banners = AppUtils.findBannersByPosition(position);
        // Example: with two banners at the position, index 1 picks the second one, while index 2
        // or -1 clears the choice.
        banner = index >= 0 && index < banners.size() ? banners.get(index) : null;
    }

    public static String getImageUrl() {
        return banner == null ? null : banner.picPath;
    }

    public static String getUrl() {
        return banner == null ? null : banner.url;
    }

    /**
     * Chat group the banner leads to; banners of the configuration lead to a page, never a group.
     */
    public static String getGroupId() {
        return null;
    }
}
