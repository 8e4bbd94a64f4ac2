/*
 * Static helpers shared across screens. They route app links and web links, read banners and photo
 * channel titles from ConfigManager's config, and pick the city and address from the last Baidu
 * location before falling back to the cached current user. They also send coordinates once a fix
 * arrives, score profile completeness, find shared interest tags, and compare SMS codes. A few
 * wrap platform work such as manifest meta-data and status bar padding.
 */
package com.calvelin.doubledate.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.baidu.location.BDLocation;
import com.calvelin.doubledate.ConfigManager;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.BannerBean;
import com.calvelin.doubledate.beans.ConfigBean;
import com.calvelin.doubledate.beans.InterestTag;
import com.calvelin.doubledate.beans.LinkBean;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.BaiduLocationManager;
import com.calvelin.doubledate.manager.LocationCallback;
import com.calvelin.doubledate.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * App-wide helpers: links, config lookups, location and the current user's profile.
 */
public class AppUtils {
    /** Scheme of the app's own links, e.g. doubledate://host/activity/info?activity_id=1. */
    public static final String APP_SCHEME = "doubledate";

    /**
     * Opens a link. An app link to /webview opens its "url" parameter in the in-app browser; any
     * other app link goes to the screen of this app that declares it; web links open in a browser.
     * A link nothing can open is ignored.
     */
    public static void openUri(Context context, Uri uri) {
        // A null context or uri does nothing.
        if (context == null || uri == null) {
            return;
        }
        // Handled inside the app without firing an intent; a missing or empty url is ignored.
        if (APP_SCHEME.equals(uri.getScheme()) && "/webview".equals(uri.getPath())) {
            String url = uri.getQueryParameter("url");
            if (!TextUtils.isEmpty(url)) {
                // The title parameter may be null.
                WebViewActivity.start(context, url, uri.getQueryParameter("title"), null);
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (APP_SCHEME.equals(uri.getScheme())) {
            // Limits app links to this app's own screens, so another app declaring the same scheme
            // is not chosen.
            intent.setPackage(context.getPackageName());
        }
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DDLog.warn("AppUtils", "no screen for " + uri);
        }
    }

    /**
     * Banners of the app config shown at the given position; empty when there are none.
     */
    public static List<BannerBean> findBannersByPosition(int position) {
        // Always a new list, so callers may change it.
        List<BannerBean> banners = new ArrayList<>();
        ConfigBean config = ConfigManager.getInstance().getConfig();
        if (config != null && config.link != null) {
            for (LinkBean link : config.link) {
                // Every link entry at this position adds its data in config order, so two entries
                // give one joined list.
                if (link != null && link.position == position && link.data != null) {
                    banners.addAll(link.data);
                }
            }
        }
        return banners;
    }

    /**
     * Title of a photo channel of the app config, "" when the channel is unknown.
     */
    public static String findPhotoChannelTitle(String channelId) {
        ConfigBean config = ConfigManager.getInstance().getConfig();
        // A null id, a missing config, or no channels all give "".
        if (channelId != null && config != null && config.photoChannel != null) {
            for (ConfigBean.PhotoChannel channel : config.photoChannel) {
                if (channel != null && channelId.equals(channel.id)) {
                    // The first channel with a matching id wins; a null title becomes "".
                    return channel.title == null ? "" : channel.title;
                }
            }
        }
        return "";
    }

    /**
     * City of the last located position, else the city in the current user's profile, else "".
     */
    public static String getCurrentCity() {
        // A fresh fix with a city wins over the profile.
        BDLocation location = BaiduLocationManager.getInstance().getLastLocation();
        if (location != null && !TextUtils.isEmpty(location.getCity())) {
            return location.getCity();
        }
        User user = CacheUtils.getUser(DemoApplication.getCurrentUserId());
        // Only a null city is skipped; an empty profile city comes back as "".
        if (user != null && user.city != null) {
            return user.city;
        }
        return "";
    }

    /**
     * Street address of the last located position, else the current city.
     */
    public static String getAddress() {
        BDLocation location = BaiduLocationManager.getInstance().getLastLocation();
        if (location != null && !TextUtils.isEmpty(location.getAddrStr())) {
            return location.getAddrStr();
        }
        // Falls back to the city chain, so the result is a city name or "".
        return getCurrentCity();
    }

    /**
     * Locates the device once and stores the coordinates for the logged-in user.
     */
    public static void refreshLocation(Context context) {
        BaiduLocationManager manager = BaiduLocationManager.getInstance();
        // The application context is passed, so the manager does not keep the calling screen
        // alive.
        manager.init(context.getApplicationContext());
        manager.setCallback(new LocationCallback() {
            @Override
            public void onLocationReceived(BDLocation location) {
                // A null fix, or a fix after logout, sends nothing.
                if (location != null && LoginChecker.isLoggedIn()) {
                    // Longitude first, then latitude, as decimal strings; the null callback means
                    // the result is not read.
                    ApiRequestManager.bindPhone(String.valueOf(location.getLongitude()),
                            String.valueOf(location.getLatitude()), null);
                }
            }
        });
        // Start only after the callback is set, so the first fix is not missed.
        manager.start();
    }

    /**
     * Share of the current user's profile that is filled in, in percent (0 to 100).
     */
    public static int getProfileCompleteness() {
        // No cached user counts as 0.
        User user = CacheUtils.getUser(DemoApplication.getCurrentUserId());
        if (user == null) {
            return 0;
        }
        // Ten fields, each counting equally; null and empty both count as not filled.
        String[] fields = {user.picPath, user.nickname, user.birthday, user.city, user.hometown,
                user.university, user.profession, user.signature, user.hobbies, user.interestTag};
        int filled = 0;
        for (String field : fields) {
            if (!TextUtils.isEmpty(field)) {
                filled++;
            }
        }
        // With ten fields the result is always a multiple of ten: 7 filled gives 7 * 100 / 10 =
        // 70.
        return filled * 100 / fields.length;
    }

    /**
     * Interest tags the given user shares with the current user, joined by spaces; null when
     * there are none.
     */
    public static String getCommonInterestTags(User other) {
        // Missing users or tags on either side give null, never "".
        User me = CacheUtils.getUser(DemoApplication.getCurrentUserId());
        if (me == null || other == null || TextUtils.isEmpty(me.interestTag)
                || TextUtils.isEmpty(other.interestTag)) {
            return null;
        }
        // Interest tags are stored as JSON text and parsed for each call.
        Set<String> mine = allTags(InterestTag.fromJson(me.interestTag));
        // Keeps the other user's tag order and drops duplicates, whichever category each tag came
        // from.
        Set<String> common = new LinkedHashSet<>();
        for (String tag : allTags(InterestTag.fromJson(other.interestTag))) {
            if (mine.contains(tag)) {
                common.add(tag);
            }
        }
        // For example, mine {a, b} and theirs {b, c, a} give "b a".
        return common.isEmpty() ? null : TextUtils.join(" ", common);
    }

    /**
     * Merges the six categories into one set, so equal tags from different categories count once.
     */
    private static Set<String> allTags(InterestTag tag) {
        Set<String> tags = new LinkedHashSet<>();
        if (tag != null) {
            addAll(tags, tag.movie);
            addAll(tags, tag.sport);
            addAll(tags, tag.food);
            addAll(tags, tag.footprint);
            addAll(tags, tag.cartoon);
            addAll(tags, tag.writer);
        }
        return tags;
    }

    /**
     * Null category lists are skipped.
     */
    private static void addAll(Set<String> set, List<String> list) {
        if (list != null) {
            set.addAll(list);
        }
    }

    /**
     * The password as it is sent to the server: salted and hashed.
     */
    public static String encryptWithSalt(String password) {
        return Md5Helper.md5Salted(password);
    }

    /**
     * Whether the code the user typed is the one the server sent.
     */
    public static boolean verifySign(String input, String code) {
        // Surrounding spaces on either side are ignored; the comparison is case-sensitive, and
        // null on either side gives false.
        return input != null && code != null && input.trim().equals(code.trim());
    }

    /**
     * A meta-data value of the application in the manifest, "" when absent.
     */
    public static String getMetaData(String key) {
        // The application's own package is read, not a caller's context.
        Context context = DemoApplication.getInstance();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                // String.valueOf turns non-string values, such as numbers, into text.
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Logged, and "" is returned.
            DDLog.warn("AppUtils", "no package info: " + e);
        }
        return "";
    }

    /**
     * Lets the screen draw under a translucent status bar and pads the given views down by its
     * height, so their content starts below it.
     */
    public static void setStatusBarPadding(Activity activity, View... views) {
        // Below KitKat the window is left alone and no padding changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // One height is used for every view.
        int height = DensityUtils.getStatusBarHeight();
        for (View view : views) {
            if (view != null) {
                // Replaces the top padding rather than adding to it, so calling this twice does
                // not double it.
                view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
            }
        }
    }
}
