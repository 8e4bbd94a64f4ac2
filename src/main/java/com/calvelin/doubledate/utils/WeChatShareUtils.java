/*
 * Static entry points that forward to the ShareUtils singleton, reordering (thumb, title,
 * description, url) into its argument order.
 */
package com.calvelin.doubledate.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Shares a web page with a thumbnail to a WeChat chat or to Moments (see ShareUtils).
 */
public class WeChatShareUtils {

    public static void shareToFriend(Context context, Bitmap thumb, String title, String description, String url) {
        // The boolean result of the share is dropped here.
        ShareUtils.getInstance().shareToSession(url, description, title, thumb);
    }

    public static void shareToTimeline(Context context, Bitmap thumb, String title, String description, String url) {
        ShareUtils.getInstance().shareToTimeline(url, title, description, thumb);
    }
}
