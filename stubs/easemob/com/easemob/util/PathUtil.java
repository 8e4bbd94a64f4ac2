// Stand-in replacement of the Easemob SDK class com.easemob.util.PathUtil for this build.
package com.easemob.util;

import android.content.Context;

import java.io.File;

/** The current user's folders for chat images and voice recordings. */
public class PathUtil {

    private static PathUtil instance;
    private File imagePath;
    private File voicePath;

    public static synchronized PathUtil getInstance() {
        if (instance == null) {
            instance = new PathUtil();
        }
        return instance;
    }

    public void initDirs(String appKey, String user, Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File root = new File(base, (appKey == null ? "" : appKey.replace('#', '_') + "/") + user);
        imagePath = folder(root, "image");
        voicePath = folder(root, "voice");
    }

    public File getImagePath() {
        return imagePath != null ? imagePath : folder(tempRoot(), "image");
    }

    public File getVoicePath() {
        return voicePath != null ? voicePath : folder(tempRoot(), "voice");
    }

    private static File tempRoot() {
        return new File(System.getProperty("java.io.tmpdir"), "easemob");
    }

    private static File folder(File root, String name) {
        File folder = new File(root, name);
        folder.mkdirs();
        return folder;
    }
}
