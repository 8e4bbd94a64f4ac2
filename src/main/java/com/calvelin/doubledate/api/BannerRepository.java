/*
 * Keeps one shared, lazily created instance that takes the configured banners of a position, trims
 * them to a count, stores the result in the static banners list and passes it to the callback. The
 * callback runs inside loadBanners, on the caller's thread, before the method returns.
 */
package com.calvelin.doubledate.api;

import android.content.Context;

import com.calvelin.doubledate.beans.BannerBean;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.AppUtils;

import java.util.ArrayList;

/**
 * Banners of one place in the app, taken from the system configuration (ConfigBean.link, by
 * position). The last loaded list stays in banners.
 */
public class BannerRepository {

    /**
     * Replaced by each load rather than cleared, so a caller holding the old list keeps its old
     * contents.
     */
    public static ArrayList<BannerBean> banners = new ArrayList<>();

    private static BannerRepository instance = null;

    private BannerRepository() {
    }

    /**
     * Synchronized so two threads racing on the first call cannot create two instances.
     */
    public static synchronized BannerRepository getInstance() {
        if (instance == null) {
            instance = new BannerRepository();
        }
        return instance;
    }

    /**
     * Loads the banners of position, at most count of them when count is positive, and hands them
     * to callback.
     */
    public void loadBanners(int position, int count, Context context, ResultCallback<ArrayList<BannerBean>> callback) {
        // The lookup's result is copied into a new list, so trimming below never changes the list
        // the lookup returned.
        ArrayList<BannerBean> list = new ArrayList<>(AppUtils.findBannersByPosition(position));
        // Example: with 5 banners and count 3, the first 3 are kept; with count 0 or below, all 5
        // are kept.
        if (count > 0 && list.size() > count) {
            // subList is only a view of list, so it is copied into its own ArrayList before being
            // stored.
            list = new ArrayList<>(list.subList(0, count));
        }
        banners = list;
        // A null callback is allowed; the banners are still stored.
        if (callback != null) {
            callback.onSuccess(list);
        }
    }
}
