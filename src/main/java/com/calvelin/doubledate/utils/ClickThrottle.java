/*
 * Treats a call within 500 ms after the last accepted call as a double click; rejected calls leave
 * the stored time unchanged.
 */
package com.calvelin.doubledate.utils;

public class ClickThrottle {
    private static long lastClickTime = 0;

    public static boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
