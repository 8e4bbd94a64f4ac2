// Stand-in replacement of the Easemob SDK class com.easemob.chat.EMChat for this build.
package com.easemob.chat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.easemob.EMCallBack;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class EMChat {

    private static final EMChat INSTANCE = new EMChat();

    /** Set by the app through reflection. */
    private Context appContext;
    private String appkey;
    private volatile boolean appInited;

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return EMSessionManager.getInstance().loggedIn;
    }

    /** The key set by setAppkey, else the manifest's EASEMOB_APPKEY meta-data. */
    public String getAppkey() {
        if (appkey == null && getContext() != null) {
            try {
                ApplicationInfo info = getContext().getPackageManager().getApplicationInfo(
                        getContext().getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    appkey = info.metaData.getString("EASEMOB_APPKEY");
                }
            } catch (Exception ignored) {
            }
        }
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    /** The app's receivers and listeners are registered: messages waiting for the user are handed over. */
    public void setAppInited() {
        appInited = true;
        EMChatManager.getInstance().dispatchPending();
    }

    boolean isAppInited() {
        return appInited;
    }

    /** Writes a report of the chat state to the "logs" folder of the chat storage. */
    public void uploadLog(EMCallBack callback) {
        EMChatManager manager = EMChatManager.getInstance();
        File dir = new File(EMChatConfig.getInstance().storageDir(), "logs");
        dir.mkdirs();
        String user = manager.currentUser();
        File file = new File(dir, (user == null ? "nobody" : user) + "_" + System.currentTimeMillis() + ".log");
        try {
            FileWriter writer = new FileWriter(file);
            try {
                writer.write("appkey=" + getAppkey() + "\nuser=" + user + "\nloggedIn=" + isLoggedIn()
                        + "\nconversations=" + manager.getAllConversations().size()
                        + "\nunread=" + manager.getUnreadMsgsCount() + "\n");
            } finally {
                writer.close();
            }
            // onSuccess means only that the local report was written; the Easemob SDK uploads the
            // log to its server.
            callback.onSuccess();
        } catch (IOException e) {
            callback.onError(-1, e.getMessage());
        }
    }

    Context getContext() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
            }
        }
        return appContext;
    }
}
