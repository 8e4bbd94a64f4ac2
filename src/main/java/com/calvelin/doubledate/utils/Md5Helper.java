/*
 * Computes digests through MessageDigest and returns them as lower-case hex via toHex, for files,
 * streams, byte arrays and strings. Every digest method returns null when an exception is thrown,
 * so callers must handle null. md5Salted and md5Path append a fixed suffix before hashing, and
 * md5Path hashes each path segment separately.
 */
package com.calvelin.doubledate.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class Md5Helper {
    public static String fileMd5(File file) {
        String value = null;
        // A path that is not a regular file, such as a directory, yields null without hashing.
        if (file.isFile()) {
            byte[] buffer = new byte[1024];
            int length = -1;
            MessageDigest md5 = null;
            try {
                md5 = MessageDigest.getInstance("");
                FileInputStream in = new FileInputStream(file);
                // Reads in 1024-byte chunks and feeds only the bytes actually read, so the final
                // short chunk is hashed correctly.
                while ((length = in.read(buffer, 0, 1024)) != -1) {
                    md5.update(buffer, 0, length);
                }
                in.close();
            } catch (Exception e) {
                return null;
            }
            value = toHex(md5.digest());
        }
        return value;
    }

    public static String md5Salted(String input) {
        if (input == null) {
            return null;
        }
        return md5(input + "ijinshan");
    }

    /**
     * path must be non-null; only one leading slash is stripped.
     */
    public static String md5Path(String path) {
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Each non-empty segment is lowered, suffixed and hashed, and the hashes are joined with
        // '+'. Empty segments add nothing but keep their separators, e.g. /a//B gives
        // hash(a)++hash(b). split drops trailing empty segments, so a/ gives just hash(a).
        String[] pathSegs = path.split("/");
        StringBuilder results = new StringBuilder();
        for (int i = 0; i < pathSegs.length; i++) {
            if (!TextUtils.isEmpty(pathSegs[i])) {
                results.append(md5(pathSegs[i].toLowerCase() + "ijinshan"));
            }
            if (i != pathSegs.length - 1) {
                results.append('+');
            }
        }
        return results.toString();
    }

    public static String md5(String input) {
        String value = null;
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("");
            // getBytes uses the platform default charset, so non-ASCII input is hashed in that
            // encoding; a null input throws inside the try and returns null.
            md5.update(input.getBytes());
        } catch (Exception e) {
            return null;
        }
        value = toHex(md5.digest());
        return value;
    }

    public static String bytesMd5(byte[] input) {
        String value = null;
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("");
            md5.update(input);
        } catch (Exception e) {
            return null;
        }
        value = toHex(md5.digest());
        return value;
    }

    public static String streamMd5(InputStream inputStream) {
        String value = null;
        if (inputStream != null) {
            byte[] buffer = new byte[1024];
            int length = -1;
            MessageDigest md5 = null;
            try {
                md5 = MessageDigest.getInstance("");
                while ((length = inputStream.read(buffer, 0, 1024)) != -1) {
                    md5.update(buffer, 0, length);
                }

                // The caller's stream is closed here once it has been fully read.
                inputStream.close();
            } catch (Exception e) {
                return null;
            }
            value = toHex(md5.digest());
        }
        return value;
    }

    public static String toHex(byte[] buffer) {
        final String hexChars = "0123456789abcdef";
        if (buffer == null) {
            return null;
        }
        int length = buffer.length;
        StringBuilder hex = new StringBuilder(2 * length);
        for (int i = 0; i < length; i++) {
            // Masking with 0xf0 before the unsigned shift keeps negative bytes in 0..15, e.g. byte
            // -89 (0xa7) gives a, then 7.
            hex.append(hexChars.charAt((buffer[i] & 0xf0) >>> 4));
            hex.append(hexChars.charAt((buffer[i] & 0x0f)));
        }
        return hex.toString();
    }
}
