/*
 * Holds one process-wide set of typed caches, one per bean type, all built together the first time
 * getInstance is called. Callers get a cache through its getter and then use that cache's load,
 * fetch, put or delete methods. The manager does no caching work itself; it only hands out the
 * same store objects for as long as the process lives.
 */
package com.calvelin.doubledate.cache;

import com.calvelin.doubledate.beans.MyExtraInfo;
import com.calvelin.doubledate.beans.RemoteFile;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.chatgroup.ChatGroup;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.cache.impl.ChatGroupCache;
import com.calvelin.doubledate.cache.impl.HomeActivityCache;
import com.calvelin.doubledate.cache.impl.MyExtraInfoCache;
import com.calvelin.doubledate.cache.impl.PhotoCache;
import com.calvelin.doubledate.cache.impl.RelationCache;
import com.calvelin.doubledate.cache.impl.RelationUserListCache;
import com.calvelin.doubledate.cache.impl.UserCache;

import java.util.ArrayList;

public class CacheManager {

    private static CacheManager instance = null;

    /**
     * Creates the manager lazily. The outer null check skips the lock once the instance exists,
     * and the inner check inside the lock stops a second construction when two threads both saw
     * null.
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }

        return instance;
    }

    /**
     * Java runs the field initializers below, including their = null defaults, before this body
     * runs. So these assignments are not overwritten, even though the fields are declared
     * afterwards.
     */
    private CacheManager() {
        userCache = new UserCache();
        homeActivityCache = new HomeActivityCache();
        relationCache = new RelationCache();
        photoCache = new PhotoCache();
        relationUserListCache = new RelationUserListCache();
        chatGroupCache = new ChatGroupCache();
        remoteFileCache = new RemoteFileCache();
        myExtraInfoCache = new MyExtraInfoCache();
    }

    /**
     * Each field is assigned only in the constructor, so every getter returns the same store on
     * every call.
     */
    private CacheStore<User> userCache = null;
    private CacheStore<HomeActivity> homeActivityCache = null;
    private CacheStore<Relation> relationCache = null;
    private CacheStore<PhotoBean> photoCache = null;
    private CacheStore<ChatGroup> chatGroupCache = null;
    private CacheStore<ArrayList<RelationUser>> relationUserListCache = null;
    private CacheStore<RemoteFile> remoteFileCache = null;
    private CacheStore<MyExtraInfo> myExtraInfoCache = null;

    public CacheStore<User> getUserCache() {
        return userCache;
    }

    public CacheStore<HomeActivity> getHomeActivityCache() {
        return homeActivityCache;
    }

    public CacheStore<Relation> getRelationCache() {
        return relationCache;
    }

    public CacheStore<PhotoBean> getPhotoCache() {
        return photoCache;
    }

    public CacheStore<ArrayList<RelationUser>> getRelationUserListCache() {
        return relationUserListCache;
    }

    public CacheStore<ChatGroup> getChatGroupCache() { return chatGroupCache; }

    public CacheStore<RemoteFile> getRemoteFileCache() {
        return remoteFileCache;
    }

    public CacheStore<MyExtraInfo> getMyExtraInfoCache() {
        return myExtraInfoCache;
    }
}
