package com.calvelin.doubledate;

/**
 * Build settings of this build (the Android build would generate this class).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.calvelin.doubledate";

    /**
     * When true the phone number format is not checked on registration; checked in the release build.
     */
    public static final boolean SKIP_PHONE_FORMAT_CHECK = false;

    private BuildConfig() {
    }
}
