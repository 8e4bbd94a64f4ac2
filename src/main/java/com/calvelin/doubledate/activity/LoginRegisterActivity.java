/*
 * Entry screen offering WeChat login, password login and registration. The login and register
 * buttons open LoginActivity at the login fragment or at the first registration step. WeChat login
 * shows a non-cancelable progress dialog and hands off to ShareUtils, and the dialog is dismissed
 * in onPause. A local broadcast receiver for the login success action is registered in onCreate
 * and removed in onDestroy, so this screen can respond to a login completed on another screen.
 * Leaving runs the fade_in and bottom_out animations.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.ShareUtils;

/**
 * 此类说明： 登陆注册界面
 */

public class LoginRegisterActivity extends BaseActivity implements View.OnClickListener {
    private ProgressDialog progressDialog = null;

    private View wechatLoginLayout;
    private View loginButton;
    private View registerButton;

    private ImageView closeButton;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginRegisterActivity.class));
    }

    /**
     * A plain start is tried first. If the context cannot start an activity that way, such as a
     * non-activity context without FLAG_ACTIVITY_NEW_TASK, it retries with that flag and swallows
     * any second failure.
     */
    public static void start(Context context) {
        try {
            context.startActivity(new Intent(context, LoginRegisterActivity.class));
        } catch (Exception e) {
            try {
                Intent intent = new Intent(context, LoginRegisterActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);
        closeButton = (ImageView) findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        wechatLoginLayout = findViewById(R.id.wechat_login_ll);
        wechatLoginLayout.setOnClickListener(this);
        loginButton = findViewById(R.id.login_btn);
        loginButton.setOnClickListener(this);
        registerButton = findViewById(R.id.register_btn);
        registerButton.setOnClickListener(this);

        // The receiver is given this activity, and it only hears broadcasts with exactly this
        // action string sent through the app-local LocalBroadcastManager.
        loginSuccessReceiver = new LoginRegisterFinishReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.calvelin.doubledate.action.LOGIN_SUCCESS");
        LocalBroadcastManager.getInstance(this).registerReceiver(loginSuccessReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver stops holding this activity
        // once it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginSuccessReceiver);
    }

    private LoginRegisterFinishReceiver loginSuccessReceiver;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                onBackPressed();
                break;
            case R.id.wechat_login_ll:
                //微信登陆
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("正在打开微信...");
                // The dialog cannot be canceled, and onPause is what removes it, so it stays up
                // until this activity leaves the foreground.
                progressDialog.setCancelable(false);
                progressDialog.show();
                ShareUtils.getInstance().wechatLogin();
                break;
            case R.id.register_btn:
                // Registration starts at the add-name step, not at phone entry.
                LoginActivity.start(this, LoginActivity.registerAddNameFragmentName);
                break;
            case R.id.login_btn:
                LoginActivity.start(this, LoginActivity.loginFragmentName);

                break;
            default:
                break;
        }
    }

    /**
     * Overridden so a transition-aware finish ends the activity with a plain finish.
     */
    @Override
    public void finishAfterTransition() {
        finish();
    }

    @Override
    protected void onPause() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Applied after finishing, this replaces the default exit animation with fade_in and
        // bottom_out.
        overridePendingTransition(R.anim.fade_in, R.anim.bottom_out);
    }

    // 此页面不做基类的默认处理
    protected void setupWindow() {
    }
}
