/*
 * Holds two public, non-final static flags for the sign-up flows; both start false and can be
 * changed at run time.
 */
package com.calvelin.doubledate;

/**
 * Test switches of the sign-up flows. Both are off: the SMS verification code is always checked.
 */
public final class AppSettings {

    /**
     * Skip the verification code step of registration.
     */
    public static boolean skipVerify = false;

    /**
     * Skip sending and checking the verification code (registration phone step, password change).
     */
    public static boolean skipVerifyCode = false;

    private AppSettings() {
    }
}
