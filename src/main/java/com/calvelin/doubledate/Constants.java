package com.calvelin.doubledate;

/**
 * Build-wide switches.
 */
public final class Constants {

    /**
     * Debug build switch: test servers and buckets, verbose request logs. Off in the build users run.
     */
    public static final Boolean DEBUG_ENABLED = false;

    private Constants() {
    }
}
