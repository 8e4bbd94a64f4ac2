/*
 * Stands in for Android's activity manager in Robolectric tests. It keeps its own back stack of
 * ActivityControllers, and on every looper step it takes the Intents the app started. For each one
 * it decides between delivering it to the top screen for singleTop, delivering it to a running
 * screen for singleTask, starting a new screen, or only noting it when it is meant for another
 * app. Screens that have finished are taken off the stack and destroyed, and a screen started for
 * a result returns its result to the screen that started it. run advances the main looper in 100
 * ms steps, await also sleeps real time so other threads can post, back presses back, and texts
 * gathers the visible strings the tests check.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the Android host's part for the tests and the start: starts the Activities the app asks
 * for, finishes the ones it finishes, and runs the main looper and clock.
 */
public class Host {

    /**
     * The controllers in start order, so the last one is the top screen.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Every Intent started, in order (e.g. to read what was handed to the payment screen). */
    public final List<Intent> started = new ArrayList<>();
    /** The screen each screen started for a result was started from (its result goes back there). */
    private final java.util.Map<Activity, Activity> callers = new java.util.HashMap<>();

    /** Starts the manifest's launcher Activity with its launcher Intent. */
    public Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The Intent is the launcher Intent of the app's own package.
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            // The Intent must name its component, because the class is loaded by that name.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            started.add(intent);
            // setup takes the screen through create, start and resume, so it is live when
            // returned.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            stack.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the looper and clock for the given time in steps, following started and finished screens. */
    public Activity run(long millis) {
        // Steps are 100 ms each: run(250) takes three steps (t = 0, 100, 200), so 300 ms of looper
        // time pass.
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // follow runs after each step, so a screen started in one step is set up before the
            // next step.
            follow();
        }
        return top();
    }

    private void follow() {
        Intent next;
        // Each Intent is taken off the application's queue once, so it is never handled twice.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Activity caller = top();
            // The caller's pending start for result, if any, is paired with this Intent; the
            // pairing depends on both queues being in the same order.
            org.robolectric.shadows.ShadowActivity.IntentForResult forResult = caller == null ? null : shadowOf(caller).getNextStartedActivityForResult();
            // Only explicit Intents for this app's package are started here; an Intent without a
            // component goes to the else branch.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                Activity top = top();
                // The top screen gets the Intent only if it is not finishing and is of the same
                // class; otherwise a new instance is started.
                if (top != null && !top.isFinishing() && singleTop(next) && top.getClass().getName().equals(next.getComponent().getClassName())) {
                    // as Android does for launchMode singleTop: the Intent goes to the screen on top
                    stack.get(stack.size() - 1).newIntent(next);
                    continue;
                }
                // singleTask looks for a running screen of that class anywhere in the stack; -1
                // means a new screen is started.
                int running = singleTask(next) ? indexOf(next.getComponent().getClassName()) : -1;
                if (running >= 0) {
                    // as Android does for launchMode singleTask: the screens above finish, the Intent goes to the running one
                    for (int i = stack.size() - 1; i > running; i--) {
                        // These screens are only marked as finishing here; the sweep below removes
                        // and destroys them.
                        stack.get(i).get().finish();
                    }
                    stack.get(running).newIntent(next);
                    continue;
                }
                Activity started = start(next);
                // A negative request code counts as a plain start, so no result is sent back.
                if (forResult != null && forResult.requestCode >= 0) {
                    callers.put(started, caller);
                }
            } else {
                started.add(next); // for another app (a viewer, the browser): only noted
            }
        }
        // The sweep runs from the top down, so removing an index does not skip the entry below it.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                stack.remove(i);
                // A finished screen goes through pause, stop and destroy, as on a device.
                c.pause().stop().destroy();
                Activity caller = callers.remove(c.get());
                // The result is dropped if the caller is itself finishing.
                if (caller != null && !caller.isFinishing()) {
                    // as Android does: the result (RESULT_CANCELED unless set) goes to the caller
                    shadowOf(caller).receiveResult(c.getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                }
            }
        }
        // A last idle runs what the lifecycle calls and the results have posted.
        ShadowLooper.idleMainLooper();
    }

    /** The started screen of the given class nearest the top, or null. */
    public <T extends Activity> T find(Class<T> cls) {
        // The search starts at the top, so the newest matching screen wins, even if it is
        // finishing.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (cls.isInstance(stack.get(i).get())) {
                return cls.cast(stack.get(i).get());
            }
        }
        return null;
    }

    private static boolean singleTop(Intent intent) {
        try {
            // Either the Intent flag or the manifest's launch mode makes an Intent singleTop; a
            // component the package manager does not know gives false.
            return (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean singleTask(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The index in the stack of the running screen of the class, or -1. */
    private int indexOf(String className) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            // Finishing screens are skipped, so they never receive a singleTask Intent.
            if (!stack.get(i).get().isFinishing() && stack.get(i).get().getClass().getName().equals(className)) {
                return i;
            }
        }
        return -1;
    }

    /** As run, also waiting 20 ms of real time in each step, for the answers that other threads (network) post. */
    public Activity await(long millis) {
        // For example, await(500) takes five steps of a 20 ms sleep plus run(100): 500 ms of
        // looper time and about 100 ms of real time.
        for (long t = 0; t < millis; t += 100) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            run(100);
        }
        return top();
    }

    /**
     * The user presses back on the top screen; once it has finished, the screen below comes to the front again,
     * stopped and restarted as Android does with a covered screen (onStop, onRestart, onStart, onResume).
     */
    public Activity back() {
        Activity left = top();
        // The screen handles back itself, so it may stay open without finishing.
        left.onBackPressed();
        follow();
        // The screen below is restarted only if the top one really finished and a screen is left.
        if (left.isFinishing() && !stack.isEmpty()) {
            // The screen below goes through the covered-screen sequence, stop and restart, before
            // resuming.
            stack.get(stack.size() - 1).pause().stop().restart().resume();
            ShadowLooper.idleMainLooper();
        }
        return top();
    }

    public Activity top() {
        // An empty stack gives null instead of throwing.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The texts of the shown TextViews of the top screen, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The texts of the shown TextViews under a view (e.g. a dialog's), in view order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so texts inside a GONE or INVISIBLE
        // parent are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; EditText is a TextView, so typed text is collected as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, depth first, which gives the view order the
            // tests compare against.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
