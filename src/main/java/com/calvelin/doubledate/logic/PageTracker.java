/*
 * Sends one analytics event with a fixed name each time track is called; the class holds no state.
 */
package com.calvelin.doubledate.logic;

import com.calvelin.doubledate.analytics.UmengEvent;

/**
 * Counts the views of the registration step that asks for the university or the job (its only
 * caller).
 */
public final class PageTracker {

    private PageTracker() {
    }

    public static void track() {
        new UmengEvent("register_university_page_show").send();
    }
}
