/*
 * Streams a raw resource into a file and finds the app's media folder. copyRawToFile creates the
 * target's parent folders, copies in 8 KB chunks and reports the outcome as a boolean instead of
 * throwing. getDirectory prefers external app storage and falls back to internal storage.
 */
package com.calvelin.doubledate.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies bundled raw resources to files, and names the folder downloaded media files are kept in.
 */
public class RawResourceCopier {

    /**
     * Writes the raw resource to target, creating its folder; false when it could not be written.
     */
    public static boolean copyRawToFile(int rawResId, File target, Context context) {
        File dir = target.getParentFile();
        // A target with no parent path skips folder creation. A missing folder that cannot be made
        // fails the copy before any stream is opened.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // Both streams are declared outside the try so the finally block can close whichever ones
        // were opened, including when the input opens and the output does not.
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getResources().openRawResource(rawResId);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            DDLog.warn("RawResourceCopier", "copy failed: " + e);
            // Any failure, such as an unknown resource id or a write error, removes the partly
            // written file so that no truncated copy is left behind.
            target.delete();
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * The media folder of the app's storage, created when missing.
     */
    public static String getDirectory(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the media
        // folder then goes under internal storage.
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "media");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Close errors are swallowed, so a failure closing the input cannot stop the output from being
     * closed.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
