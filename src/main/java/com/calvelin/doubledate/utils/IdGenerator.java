/*
 * Builds and normalises ids that carry an UploadPath prefix. The generate methods all route
 * through generateId, which seeds a Random from a hex identifier, appends a random number of at
 * most four digits to the current time in milliseconds, and passes the result to addLowerPrefix. A
 * null input yields an empty string in every public method here.
 */
package com.calvelin.doubledate.utils;

import com.calvelin.doubledate.beans.User;

import java.util.Random;

public class IdGenerator {
    private static final String EMPTY = "";

    public static String addHeadPrefix(String id) {
        return addPrefix(id, UploadPath.HEAD);
    }

    public static String addPrefix(String id, UploadPath requestIndex) {
        if (isNotNull(id)) {
            if (!id.startsWith(requestIndex.getPath())) {
                id = "" + id;
            } else if (!id.startsWith("")) {
                id = "" + id;
            }
        } else {
            id = "";
        }
        return id;
    }

    /**
     * Prepends prefix only when id does not already start with the HEAD path; the check is against
     * HEAD whatever prefix is given.
     */
    public static String addCustomPrefix(String id, String prefix) {
        if (isNotNull(id)) {
            if (!id.startsWith(UploadPath.HEAD.getPath())) {
                id = prefix + "" + id;
            }
        } else {
            id = "";
        }
        return id;
    }

    /**
     * Lower-cases id first, then prepends the path unless the lowered id already starts with it,
     * e.g. ABC becomes the path followed by abc.
     */
    public static String addLowerPrefix(String id, UploadPath requestIndex) {
        String toLowerCase;
        if (isNotNull(id)) {
            toLowerCase = id.toLowerCase();
            if (!toLowerCase.startsWith(requestIndex.getPath())) {
                toLowerCase = requestIndex.getPath() + toLowerCase;
            }
        } else {
            toLowerCase = "";
        }
        return toLowerCase;
    }

    public static String userIdWithPrefix(User user) {
        return !isNotNull(user) ? "" : generateHeadId(user.id);
    }

    public static String generateHeadId(String identifier) {
        return generateId(identifier, UploadPath.HEAD);
    }

    public static String generateDoubleId(String identifier) {
        return generateId(identifier, UploadPath.DOUBLE);
    }

    public static String generateAudioId(String identifier) {
        return generateId(identifier, UploadPath.AUDIO);
    }

    public static String generateVideoId(String identifier) {
        return generateId(identifier, UploadPath.VIDEO);
    }

    public static String generateMediaImgId(String identifier) {
        return generateId(identifier, UploadPath.MEDIA_IMG);
    }

    public static String generateId(String identifier, UploadPath requestIndex) {
        if (!isNotNull(identifier)) {
            return "";
        }
        long longVal;
        try {
            // Identifiers longer than 16 characters are folded into 64 bits, e.g. a 20-character
            // id XORs its first 16 hex digits with its last 4. A 16-digit block above
            // 7fffffffffffffff overflows parseLong and throws.
            if (identifier.length() > 16) {
                longVal = Long.parseLong(identifier.substring(0, 16), 16);
                longVal ^= Long.parseLong(identifier.substring(16, identifier.length()), 16);
            } else {
                longVal = Long.parseLong(identifier, 16);
            }
        } catch (final NumberFormatException e) {
            // Any identifier that is not valid hex, including an empty one, falls back to the
            // current time as seed.
            longVal = System.currentTimeMillis();
        }
        Random generator = new Random(longVal);
        // i lies in 0..9999 without zero padding, so the id is the millisecond time followed by
        // one to four digits and its length varies.
        int i = generator.nextInt(10000);
        String timedId = System.currentTimeMillis() + "" + i;
        return addLowerPrefix(timedId, requestIndex);
    }

    public static String addSchoolPrefix(String id) {
        if (isNotNull(id)) {
            if (!id.startsWith(UploadPath.SCHOOL.getPath())) {
                id = UploadPath.SCHOOL.getPath() + id;
            }
        } else {
            id = "";
        }
        return id;
    }

    private static boolean isNotNull(Object object) {
        return !(object == null);
    }
}
