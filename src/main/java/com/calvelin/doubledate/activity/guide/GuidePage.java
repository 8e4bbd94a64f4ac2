/*
 * Shows a full-screen guide view as a queued task and records in app preferences which guide
 * classes have already been shown. When the queue starts the page, onStart builds the view through
 * the subclass's createView and adds it to the container. When the page is finished, onStop
 * removes the view and writes the shown flag. shouldShow reads the same key, built from the
 * class's full name, so a caller can check a page before queueing it.
 */
package com.calvelin.doubledate.activity.guide;

import android.view.View;
import android.view.ViewGroup;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.guide2.Task;
import com.calvelin.doubledate.config.AppPreferences;

public abstract class GuidePage extends Task {

    private MainActivity activity;
    private ViewGroup container;
    private View view;

    public GuidePage(ViewGroup container, MainActivity activity) {
        this.container = container;
        this.activity = activity;
    }

    protected ViewGroup getContainer() {
        return container;
    }

    protected View getView() {
        return view;
    }

    protected MainActivity getActivity() {
        return activity;
    }

    @Override
    protected void onStart() {
        // add view
        view = createView();
        // MATCH_PARENT in both directions makes the guide cover the whole container.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(view, params);
    }

    @Override
    protected void onStop() {
        container.removeView(view);
        // The flag is written on stop, not on start, so a page that was started but never finished
        // counts as unseen on the next shouldShow check.
        markShown();
    }

    protected void markShown() {
        String name = getClass().getName();
        AppPreferences pref = AppPreferences.getInstance(DemoApplication.getInstance());
        // The key comes from the concrete subclass name, so each subclass has its own flag; it
        // must stay identical to the key built in shouldShow.
        pref.putBoolean("guide_" + name + "_showed", true);
    }


    protected abstract View createView();

    public static boolean shouldShow(Class<? extends GuidePage> cls) {
        String name = cls.getName();
        AppPreferences pref = AppPreferences.getInstance(DemoApplication.getInstance());
        // An absent key reads as false, so a class that was never marked returns true and is
        // shown.
        return !pref.getBoolean("guide_" + name + "_showed", false);
    }
}
