/*
 * Builds and posts a chat notification once the sender's User has loaded. The ticker reads "name:
 * content", and the content intent opens MainActivity. The notification is posted under id 11,
 * notification options are updated, and id 11 is cancelled right after.
 */
package com.calvelin.doubledate.activity;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.blacklist.ChatHelper;

/**
 * 通知的回调
 */
class NotificationCallback implements DataCallback<User> {
    final MainActivity activity;
    final EMMessage message;
    final NotificationCompat.Builder builder;
    final String content;

    NotificationCallback(MainActivity activity, EMMessage message, NotificationCompat.Builder builder, String content) {
        this.activity = activity;
        this.message = message;
        this.builder = builder;
        this.content = content;
    }

    @Override
    public void onSuccess(User data) {
        // 有用户信息时显示昵称，否则显示消息来源
        String actionName = data == null ? message.getFrom() : data.nickname;
        builder.setTicker(actionName + ": " + content);
        Intent msgIntent = new Intent(activity, MainActivity.class);
        // Needed for a PendingIntent that may start the activity from outside an existing task.
        msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 调用系统的通知栏
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 11, msgIntent, PendingIntent.FLAG_ONE_SHOT);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // The fixed id 11 means each message replaces the previous notification instead of adding
        // another.
        activity.notificationManager.notify(11, notification);
        ChatHelper.updateNotificationOptions();
        // Cancelled right after posting, so the entry does not stay in the tray.
        activity.notificationManager.cancel(11);
    }

    @Override
    public void onFailure(Exception exception) {
    }
}
