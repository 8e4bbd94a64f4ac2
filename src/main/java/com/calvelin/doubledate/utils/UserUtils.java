/*
 * Resolves list values that hold either a model's JSON or its id. A value that starts with { after
 * trimming is parsed with one shared Gson. Any other value goes to the CacheUtils lookup for that
 * model type.
 */
package com.calvelin.doubledate.utils;

import android.text.TextUtils;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.beans.relation.Relation;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Helpers about the logged-in user and the models the lists hand around as strings. A list item
 * may be the model's JSON or only its id; an id is looked up in the cache (see CacheUtils).
 */
public class UserUtils {

    private static final Gson gson = new Gson();

    public static boolean isCurrentUser(String userId) {
        // A null id is never the current user. The comparison runs only on non-null ids.
        return userId != null && userId.equals(DemoApplication.getCurrentUserId());
    }

    public static HomeActivity parseHomeActivity(String value) {
        if (isJson(value)) {
            return fromJson(value, HomeActivity.class);
        }
        return CacheUtils.getHomeActivity(value);
    }

    public static PhotoBean parsePhotoBean(String value) {
        if (isJson(value)) {
            return fromJson(value, PhotoBean.class);
        }
        return CacheUtils.getPhoto(value);
    }

    public static Relation parseRelation(String value) {
        if (isJson(value)) {
            return fromJson(value, Relation.class);
        }
        return CacheUtils.getRelation(value);
    }

    private static boolean isJson(String value) {
        // Null and empty values count as ids. A value with leading spaces before { counts as JSON,
        // while 42 counts as an id.
        return !TextUtils.isEmpty(value) && value.trim().startsWith("{");
    }

    /**
     * Malformed JSON gives null instead of an exception, and in that case there is no fallback to
     * the cache.
     */
    private static <T> T fromJson(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
