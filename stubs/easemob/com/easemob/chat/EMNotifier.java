// Stand-in replacement of the Easemob SDK class com.easemob.chat.EMNotifier for this build.
package com.easemob.chat;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;
import android.util.Log;

/** Rings and vibrates for new messages as the chat options say, at most once a second. */
public class EMNotifier {

    private static EMNotifier instance;
    private static long lastNotifyTime;
    private final Context context;

    private EMNotifier(Context context) {
        this.context = context;
    }

    public static synchronized EMNotifier getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new EMNotifier(app != null ? app : context);
        }
        return instance;
    }

    public void notifyOnNewMsg() {
        synchronized (EMNotifier.class) {
            long now = System.currentTimeMillis();
            if (now - lastNotifyTime < 1000) {
                return;
            }
            lastNotifyTime = now;
        }
        EMChatOptions options = EMChatManager.getInstance().getChatOptions();
        try {
            if (options.getNoticedByVibrate()) {
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
                }
            }
            if (options.getNoticedBySound()) {
                Ringtone ringtone = RingtoneManager.getRingtone(context,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                if (ringtone != null) {
                    ringtone.play();
                }
            }
        } catch (Exception e) {
            Log.e("EMNotifier", "notify failed: " + e);
        }
    }

    /** The app is in front again: the next new message notifies at once. */
    static synchronized void reset() {
        lastNotifyTime = 0;
    }
}
