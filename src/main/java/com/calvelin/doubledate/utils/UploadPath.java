/*
 * Key prefixes for stored uploads. Each path ends with a slash, so HEAD plus a file name gives
 * head/ followed by that name.
 */
package com.calvelin.doubledate.utils;

/**
 * Folders of the file storage; an upload key starts with the folder of its kind.
 */
public enum UploadPath {
    HEAD("head/"),
    DOUBLE("double/"),
    AUDIO("audio/"),
    VIDEO("video/"),
    MEDIA_IMG("media_img/"),
    SCHOOL("school/");

    private final String path;

    UploadPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
