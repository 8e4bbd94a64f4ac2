// Stand-in replacement of the Easemob SDK class com.easemob.chat.EMChatConfig for this build.
package com.easemob.chat;

import java.io.File;

/**
 * The chat storage where sent files are uploaded: the folder named by the system property
 * "easemob.storage.dir", else "easemob-storage" in the temporary folder.
 */
public class EMChatConfig {

    private static final EMChatConfig INSTANCE = new EMChatConfig();

    public static EMChatConfig getInstance() {
        return INSTANCE;
    }

    public String getStorageUrl() {
        return "file://" + storageDir().getAbsolutePath();
    }

    File storageDir() {
        String dir = System.getProperty("easemob.storage.dir");
        File folder = dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "easemob-storage");
        folder.mkdirs();
        return folder;
    }
}
