/*
 * Collects the registration verification code and checks it against the code passed in the intent,
 * or fetched by requestVerifyCode when none was passed. On a match it shows a progress dialog and
 * runs RegisterRunnable on a new thread. A send time stored in AppPreferences drives a
 * once-a-second countdown that keeps the resend link disabled for 60 seconds. When bypassVerify is
 * true, the stored time, the countdown, the code request, the resend dialog and both code checks
 * are skipped, so the finish button registers directly.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvelin.doubledate.AppSettings;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.net.UserApi;
import com.calvelin.doubledate.utils.MainHandler;

/**
 * 注册验证码页面
 *
 */
public class RegisterStepVerifyCodeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Preference key for the time, in milliseconds, of the last code send; updateResendCountdown
     * measures the 60-second window from it.
     */
    static final String LAST_VERIFY_CODE_TIME_KEY = "last_verify_code_time";

    private EditText codeEditText; // 验证码EditView
    private ImageView finishImageView;
    private TextView resendTextView;
    String verifyCode;
    String phoneNumber;


    ProgressDialog progressDialog;
    /**
     * Copied once when the activity is constructed, so a later change to AppSettings.skipVerify
     * does not affect a screen that is already open.
     */
    boolean bypassVerify = AppSettings.skipVerify;

    /**
     * Reposted to the main handler one second at a time while the countdown is running.
     */
    private Runnable resendTimer = new ResendCountdownRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step_verify_code);

        codeEditText = (EditText) findViewById(R.id.phone_code_et);
        finishImageView = (ImageView) findViewById(R.id.register_finish_iv);
        resendTextView = (TextView) findViewById(R.id.register_resend_verify_code_tv);

        resendTextView.setOnClickListener(this);
        finishImageView.setOnClickListener(this);

        if (getIntent() != null) {
            verifyCode = getIntent().getStringExtra("verify_code");

            if (!bypassVerify) {
                // Overwrites any earlier time, so every creation of this screen starts a fresh
                // 60-second window, even if a code was sent seconds ago.
                AppPreferences.getInstance(this).putLong(LAST_VERIFY_CODE_TIME_KEY, System.currentTimeMillis());
                updateResendCountdown();
            }
        }

        // Must be assigned before requestVerifyCode below, which sends the code to this number.
        phoneNumber = DemoApplication.phoneNumber;

        // verifyCode is null when the intent carried no "verify_code" extra, or when there was no
        // intent, so a code is requested here instead.
        if (!bypassVerify && verifyCode == null) {
            requestVerifyCode();
        }
    }

    final void requestVerifyCode() {
        UserApi.sendVerifyCode(phoneNumber, new SendVerifyCodeCallback(this));
    }

    final void updateResendCountdown() {
        // Stops the repost chain once the view is gone or the activity is finishing.
        if (resendTextView == null || this.isFinishing()) {
            return;
        }

        // A missing time defaults to 0, which makes the elapsed time huge, so the resend link is
        // enabled at once.
        long lastTimestamp = AppPreferences.getInstance(this).getLong(LAST_VERIFY_CODE_TIME_KEY, 0);
        long now = System.currentTimeMillis();

        // Example: a send 15 500 ms ago gives 15 500 / 1000 = 15 by integer division, so the link
        // shows "(45)" and the timer fires again. At exactly 60 000 ms it shows "(0)" and reposts
        // once more, because only a value above 60 000 re-enables the link.
        if (now - lastTimestamp > 60 * 1000) {
            resendTextView.setClickable(true);
            resendTextView.setText("重新发送验证码");
        } else {
            resendTextView.setClickable(false);
            resendTextView.setText("(" + (60 - (now - lastTimestamp) / 1000) + ")");
            MainHandler.getHandler().postDelayed(resendTimer, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void startRegisterTask() {
        Thread thread = new Thread(new RegisterRunnable(this));
        thread.start();
    }

    @Override
    public void back(View view) {
        finish();
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_resend_verify_code_tv:
                showResendDialog();
                break;

            case R.id.register_finish_iv:
                submitRegistration();
                break;
        }
    }

    private void showResendDialog() {

        // With bypass on, tapping resend does nothing.
        if (!bypassVerify) {
            DDAlertDialog dlg = new DDAlertDialog(this);
            dlg.setListener(new ResendDialogListener(this, dlg));

            dlg.setTitle("重新发送验证码");
            View content = View.inflate(this, R.layout.register_verify_code_content_view, null);
            TextView content_tv = (TextView) content.findViewById(R.id.register_dialog_phone_num_tv);
            content_tv.setText(DemoApplication.phoneNumber);
            dlg.setCustomView(content);

            dlg.setTitleBackground(R.drawable.register_get_verify_code_dialog_title_bg_shape);
            dlg.setButtonText("修改", "确定");

            dlg.show();
        }
    }

    private void submitRegistration() {
        String code = codeEditText.getText().toString();
        // With bypass on, an empty or wrong code still goes through to registration.
        if (!bypassVerify && TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请填写验证码", Toast.LENGTH_SHORT).show();
            codeEditText.requestFocus();
        } else if (!bypassVerify && !(code.equals(verifyCode))) {
            Toast.makeText(this, "验证码不正确，请重新填写或申请重新发送验证码", Toast.LENGTH_SHORT).show();
            codeEditText.requestFocus();
        } else {
            // 可以注册
            // 提交注册
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在注册，请稍等...");
            progressDialog.show();

            startRegisterTask();
        }
    }

}
