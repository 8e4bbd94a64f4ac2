/*
 * Base class for the app's activities; it gates startup and reports analytics. onCreate registers
 * a login-error receiver, then routes the launch. While SplashActivity's checkingUpdate flag is
 * false, it goes through SplashActivity, passing the original intent along. Otherwise, when
 * requiresLogin is true and no one is logged in, it goes to LoginRegisterActivity, and only in the
 * remaining case is the setup hook called. Subclasses that do their work in setup therefore run
 * only on that last path. Resume and pause report page start and end to MobclickAgent, and
 * showNotification flashes a ticker for an incoming chat message.
 */
package com.calvelin.doubledate.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.umeng.analytics.MobclickAgent;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.blacklist.ChatHelper;
import com.calvelin.doubledate.utils.LoginChecker;
import com.calvelin.doubledate.utils.NetworkUtils;

public class BaseActivity extends FragmentActivity{
    private BroadcastReceiver loginErrorReceiver = new LoginErrorReceiver(this);
    protected NotificationManager notificationManager;

    protected void close(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        registerReceiver(loginErrorReceiver, new IntentFilter("action_login_error"));
        if(!(this instanceof SplashActivity) && SplashActivity.checkingUpdate == false){
            Intent intent = new Intent(this, SplashActivity.class);
            // The original intent rides along as a Parcelable extra so that it is available to the
            // splash screen.
            intent.putExtra("extra_intent", getIntent());
            startActivity(intent);
            finish();
        }else{
            if(requiresLogin() && !LoginChecker.isLoggedIn()){
                startActivity(new Intent(this, LoginRegisterActivity.class));
                finish();
            }else {
                setup(savedInstanceState);
            }
        }

    }

    protected void setup(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        ChatHelper.activityResumed2();
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    /**
     * Subclasses return true to force the login redirect in onCreate.
     */
    protected boolean requiresLogin(){
        return false;
    }

    private static final int NOTIFICATION_ID = 11;

    /**
     * 弹出消息通知
     *
     * @param message
     */
    protected void showNotification(EMMessage message) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(getApplicationInfo().icon)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        String text = NetworkUtils.getMessageText(message, this);
        String expressionText = getResources().getString(R.string.expression);
        if (message.getType() == EMMessage.Type.TXT) {
            // Emoticon codes of two or three characters in brackets are replaced; for example, "hi
            // [ok]" becomes "hi " followed by the expression string.
            text = text.replaceAll("\\[.{2,3}\\]", expressionText);
        }

        builder.setTicker(message.getFrom() + ": " + text);

        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ONE_SHOT lets the pending intent fire once; tapping it opens MainActivity in a new
        // task.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, intent, PendingIntent.FLAG_ONE_SHOT);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // only the ticker is shown; the notification is removed right away
        notificationManager.notify(NOTIFICATION_ID, notification);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Failures from unregistering are ignored, so destruction goes on even if the receiver is
        // no longer registered.
        try {
            unregisterReceiver(loginErrorReceiver);
        } catch (Exception e) {
        }
    }

}
