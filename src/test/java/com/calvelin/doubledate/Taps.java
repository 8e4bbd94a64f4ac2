/*
 * Finds a visible TextView by its exact text with a depth-first walk from the window's decor view,
 * then clicks the nearest ancestor that has a click listener. When nothing matches, it fails with
 * the activity's shown texts.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A user's taps for the tests: on the view that shows a text, as a finger would. */
public final class Taps {

    private Taps() {
    }

    /** Clicks the nearest clickable view around the shown TextView with exactly this text. */
    public static void click(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" shown on " + activity + ": " + Host.texts(activity));
        }
        // Labels rarely carry the listener themselves, so the climb stops at the first view that
        // has one; if none has one, the click lands on the topmost View.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so texts under INVISIBLE or GONE
        // containers are never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in index order and the first match wins, so with duplicate
            // texts the earliest one in the tree is clicked.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
