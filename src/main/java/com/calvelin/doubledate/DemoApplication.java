/*
 * Runs on every process start. It records itself and the application context first, then sets up
 * requests, Fresco and ChatHelper. Only in the main process does it bind the background service,
 * prepare the school database and create one OssUploader, which is shared by four static fields
 * and a FileUploadClient. The logged-in user's id lives in AppPreferences under one key:
 * setCurrentUsername writes it, getCurrentUserId reads it and logout removes it. getContactList
 * builds a fresh map on each call.
 */
package com.calvelin.doubledate;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.calvelin.doubledate.activity.OssUploader;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.domain.DDContact;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.SchoolDbInitializer;
import com.calvelin.doubledate.network.FileUploadClient;
import com.calvelin.doubledate.service.BackgroundServiceManager;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.volley.VolleyInitializer;
import com.easemob.EMCallBack;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: does the start-up work of every process (requests, images, chat) and, in the
 * main process, binds the background chat service, prepares the school database and the uploader.
 * Holds the logged-in user's id and the values the login and register screens pass along.
 */
public class DemoApplication extends Application {

    /**
     * The single key for the logged-in user's id, used by the getter, the setter and logout alike.
     */
    private static final String CURRENT_USER_KEY = "current_user_id";

    private static DemoApplication instance;

    public static Context appContext;

    /**
     * Account (phone number) typed on the login, register and password screens.
     */
    public static String currentUserId;
    /**
     * Password typed on those screens.
     */
    public static String currentUsername;
    /**
     * Further mutable fields shared between screens; nothing here writes them.
     */
    public static String phoneNumber;
    public static String password;

    /**
     * How long a group chat of an activity stays before it is deleted: two days.
     */
    public static long groupChatTimeout = 2 * 24 * 60 * 60 * 1000L;

    /**
     * The one OSS uploader, under the names its callers use.
     */
    public static OssUploader activityTracker;
    /**
     * These fields stay null in any process other than the main one, because only the main-process
     * branch of onCreate assigns them.
     */
    public static OssUploader imageUploader;
    public static OssUploader uploader;
    public static OssUploader uploadManager;
    /**
     * Uploads of the older photo posting screen, through the same uploader.
     */
    public static FileUploadClient apiClient;

    /**
     * Entries of the contact list for the "new friends" and "groups" rows; kept so their sort
     * order survives rebuilding the list.
     */
    private static final Map<String, DDContact> fixedContacts = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // instance must be set before the calls below, because ProcessUtils.isMainProcess reads it
        // through getInstance.
        instance = this;
        appContext = getApplicationContext();

        // These three steps run in every process, including the one holding the background chat
        // service.
        VolleyInitializer.init(this);
        Fresco.initialize(this, frescoConfig());
        ChatHelper.getInstance().init(this);

        if (ProcessUtils.isMainProcess()) {
            BackgroundServiceManager.getInstance().bindBackgroundService();
            SchoolDbInitializer.initSchoolDb();
            // One uploader object is created and handed to every field, so an upload started
            // through any of the names uses the same state.
            OssUploader ossUploader = new OssUploader();
            activityTracker = ossUploader;
            imageUploader = ossUploader;
            uploader = ossUploader;
            uploadManager = ossUploader;
            apiClient = new FileUploadClient(ossUploader);
        }
    }

    /**
     * The image pipeline configuration handed to Fresco; null means Fresco's defaults.
     */
    protected ImagePipelineConfig frescoConfig() {
        // Subclasses may override this to supply their own configuration.
        return null;
    }

    public static DemoApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        // Has no null check, unlike getCurrentUserId, so it may be called only after onCreate has
        // set instance.
        return instance.getApplicationContext();
    }

    /**
     * Id of the logged-in user, "" when nobody is logged in.
     */
    public static String getCurrentUserId() {
        // Before onCreate has run there are no preferences to read, so "" is returned, just as
        // when nobody is logged in.
        if (instance == null) {
            return "";
        }
        return AppPreferences.getInstance(instance).getString(CURRENT_USER_KEY, "");
    }

    public static String getCurrentUid() {
        return getCurrentUserId();
    }

    /**
     * Remembers the user whose chat login succeeded as the logged-in user.
     */
    public void setCurrentUsername(String userId) {
        // Despite the method's name, the value stored is the user id that getCurrentUserId and
        // ChatHelper.hasLoggedInUser later read.
        AppPreferences.getInstance(this).put(CURRENT_USER_KEY, userId);
    }

    /**
     * Forgets the logged-in user and the user token, then logs the chat connection out; callback
     * (may be null) hears the result of the chat logout.
     */
    public void logout(EMCallBack callback) {
        AppPreferences preferences = AppPreferences.getInstance(this);
        // The local login state and token are cleared before the chat logout starts, so the app
        // treats nobody as logged in even if the chat logout then reports an error.
        preferences.remove(CURRENT_USER_KEY);
        preferences.remove(ApiRequestManager.USER_TOKEN_KEY);
        com.calvelin.doubledate.blacklist.ChatFacade.getInstance().logout2(new LogoutCallback(callback));
    }

    /**
     * The contacts (partners) by user id, built from the cached partner list, plus the
     * "item_new_friends" and "item_groups" rows.
     */
    public static Map<String, DDContact> getContactList() {
        Map<String, DDContact> contacts = new HashMap<>();
        // The two fixed entries are created lazily, once, under the map's lock, and are copied
        // into each new map. Every call therefore returns the same two DDContact objects, while
        // partner entries are new objects each time.
        synchronized (fixedContacts) {
            if (fixedContacts.isEmpty()) {
                fixedContacts.put("item_new_friends", new DDContact("item_new_friends"));
                fixedContacts.put("item_groups", new DDContact("item_groups"));
            }
            contacts.putAll(fixedContacts);
        }
        List<RelationUser> relationUsers = CacheUtils.getContactList();
        if (relationUsers != null) {
            for (RelationUser relationUser : relationUsers) {
                // Null users and users without an id are skipped; a later user with the same id
                // replaces the earlier entry.
                if (relationUser != null && !TextUtils.isEmpty(relationUser.userId)) {
                    contacts.put(relationUser.userId, new DDContact(relationUser.userId));
                }
            }
        }
        return contacts;
    }
}
