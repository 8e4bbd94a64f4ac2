/*
 * Builds and posts the new-message notification once the sender's profile lookup returns, filling
 * a builder prepared by the caller with the sender's name and the message text. A failed lookup
 * posts nothing.
 */
package com.calvelin.doubledate.service.backgroud;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;

class NotificationUserCallback implements DataCallback<User> {

    final HxBackgroundService service;
    final EMMessage message;
    final String text;
    final NotificationCompat.Builder builder;


    NotificationUserCallback(HxBackgroundService service, EMMessage message, String text, NotificationCompat.Builder builder) {
        this.service = service;
        this.message = message;
        this.text = text;
        this.builder = builder;
    }

    @Override
    public void onSuccess(User user) {
        // Falls back to the raw sender id when no profile came back; e.g. nickname "nick" and text
        // "hi" give the ticker "nick: hi".
        String from = user == null ? message.getFrom() : user.nickname;
        String ticker = from + ": " + text;

        builder.setTicker(ticker);
        builder.setContentTitle(from);
        builder.setContentText(text);
        Intent intent = new Intent(service, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Tapping opens the main screen in a new task; request code 0 with FLAG_ONE_SHOT means the
        // intent can be used only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        builder.setContentIntent(pendingIntent);

        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 11 makes each new notification replace the previous one instead of
        // stacking.
        notificationManager.notify(11, notification);
    }

    @Override
    public void onFailure(Exception exception) {

    }
}
