/*
 * Shared key strings for Intent extras that carry a gender, a photo bitmap and a photo bean.
 */
package com.calvelin.doubledate.activity;

public class IntentExtraKeys {
    public static final String GENDER = "extra_gender";

    public static final String PHOTO_BITMAP = "extra_photo_bitmap";
    public static final String PHOTO_BEAN = "extra_photo_bean";
}
