/*
 * Background splash work started by the init broadcast. When both the chat helper and LoginChecker
 * report a logged-in user, it initializes the blacklist database for that user, refreshes
 * recommended users and loads the user cache. If the splash is still waiting to launch, it
 * measures the time since startTime and hands that value to scheduleJump on the UI thread. Without
 * a login, nothing is scheduled here.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.ChatHelper;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.manager.RecommendUserManager;
import com.calvelin.doubledate.utils.LoginChecker;

class SplashInitRunnable implements Runnable {
    final InitReceiver receiver;

    /**
     * @param initReceiver InitReceiver
     */
    SplashInitRunnable(InitReceiver initReceiver) {
        receiver = initReceiver;
    }

    @Override
    public void run() {
        if (ChatHelper.getInstance().isLoggedIn() &&
                LoginChecker.isLoggedIn()) {
            com.calvelin.doubledate.blacklist.ChatHelper.initDatabase();
            com.calvelin.doubledate.blacklist.ChatHelper.setCurrentUser(
                    DemoApplication.getCurrentUserId());
            RecommendUserManager.getInstance().refresh();
            CacheManager.getInstance().getUserCache().load(
                    DemoApplication.getCurrentUserId(), null);
            if (receiver.activity.launchPending) {
                // Example: startTime 1000 ms and now 1800 ms give delay 800, passed on as the
                // elapsed time.
                long delay = System.currentTimeMillis() - receiver.activity.startTime;
                receiver.activity.runOnUiThread(new SplashDelayRunnable(this, delay));
            }
        }
    }
}
