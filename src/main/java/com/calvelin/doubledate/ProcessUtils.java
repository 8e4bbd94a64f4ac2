/*
 * Determines the current process by comparing its name, looked up once by pid and cached, with the
 * application's process name and with the process the manifest assigns to HxBackgroundService.
 * HxBackgroundService can also mark the process directly through onBackgroundServiceCreated, which
 * takes precedence over the name checks.
 */
package com.calvelin.doubledate;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Process;

import com.calvelin.doubledate.service.backgroud.HxBackgroundService;

import java.util.List;

/**
 * Tells which process the code runs in. The main process is the application's own process; the
 * background process is the one the manifest gives HxBackgroundService (which holds the chat
 * connection), and any process in which that service has been created. When the service is
 * declared without a process of its own, one process is both.
 */
public final class ProcessUtils {

    /**
     * Cached after the first successful lookup; it stays null, and the lookup is retried, while
     * the system does not list this pid.
     */
    private static String processName;

    /**
     * Set once HxBackgroundService is created in this process.
     */
    private static volatile boolean backgroundServiceCreated = false;

    private ProcessUtils() {
    }

    public static boolean isMainProcess() {
        Context context = DemoApplication.getInstance();
        String current = getProcessName(context);
        // An unknown process name counts as the main process, so start-up work in DemoApplication
        // still runs when the lookup fails.
        return current == null || current.equals(mainProcessName(context));
    }

    /**
     * Called by HxBackgroundService.onCreate: from then on this process holds the chat connection.
     */
    public static void onBackgroundServiceCreated() {
        // volatile so that the flag, once set by the service, is seen by later calls from other
        // threads.
        backgroundServiceCreated = true;
    }

    public static boolean isBackgroundProcess() {
        if (backgroundServiceCreated) {
            return true;
        }
        Context context = DemoApplication.getInstance();
        String current = getProcessName(context);
        // The main process name is the default, so a service with no process of its own counts as
        // running in the main process.
        String background = mainProcessName(context);
        try {
            ServiceInfo info = context.getPackageManager().getServiceInfo(
                    new ComponentName(context, HxBackgroundService.class), 0);
            // Example: if the service is declared with a process name different from the
            // application's, the main process returns true from isMainProcess and false here,
            // while the service's process returns the reverse.
            if (info != null && info.processName != null) {
                background = info.processName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Not declared: the service would run in the application's process.
        }
        // As in isMainProcess, an unknown name is treated as the main process, which matches the
        // background name only when the service shares that process.
        if (current == null) {
            current = mainProcessName(context);
        }
        return current.equals(background);
    }

    /**
     * The application's own process: the one its ApplicationInfo names, else the package name.
     */
    private static String mainProcessName(Context context) {
        String name = context.getApplicationInfo().processName;
        return name != null ? name : context.getPackageName();
    }

    /**
     * Name of this process, looked up once by pid; null when the system does not list it.
     */
    private static synchronized String getProcessName(Context context) {
        if (processName == null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                // The running processes are matched by pid; if none matches, the method returns
                // null and nothing is cached.
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        processName = info.processName;
                        break;
                    }
                }
            }
        }
        return processName;
    }
}
