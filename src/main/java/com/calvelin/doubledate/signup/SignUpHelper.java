/*
 * Carries out sign-up for an official activity from a host Activity, either directly or after an
 * optional paid reward. signUp() submits the sign-up straight away. requestRewardAndSignUp()
 * stores the activity and the finish flag, shows a shared progress dialog and loads the user's
 * extra info, which leads to the channel chooser. The host must pass its activity results to
 * onActivityResult. There, a positive amount creates a charge and opens payment, and a successful
 * payment schedules PaymentCheckTask to confirm it; a zero amount signs up with reward type 1.
 */
package com.calvelin.doubledate.signup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.ChargeBean;
import com.calvelin.doubledate.beans.OfficialActivity;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.MainHandler;
import com.calvelin.doubledate.utils.ToastUtils;

public class SignUpHelper {

    /**
     * Request codes that let onActivityResult tell payment results from channel-chooser results.
     */
    public static final int PAY_REQUEST_CODE = 9901;
    public static final int REWARD_REQUEST_CODE = 9902;

    /**
     * Package-visible so the callbacks in this package can read and update the state of the reward
     * flow.
     */
    Activity hostActivity;

    OfficialActivity activity;
    boolean finishOnSuccess = false;
    ChargeBean charge;

    /**
     * Created only by requestRewardAndSignUp; signUp() uses its own dialog.
     */
    ProgressDialog progressDialog;

    public SignUpHelper(Activity activity) {
        this.hostActivity = activity;
    }

    public void signUp(OfficialActivity activity, boolean finish) {
        ProgressDialog dialog = new ProgressDialog(hostActivity);
        dialog.setCancelable(false);
        dialog.setMessage("\u6b63\u5728\u62a5\u540d\u6d3b\u52a8");
        dialog.show();
        // Reward type 0 is used here; the reward path with a zero amount passes 1.
        this.submitSignUp(0, activity, finish, dialog);
    }

    public void requestRewardAndSignUp(OfficialActivity activity, boolean finish) {
        finishOnSuccess = finish;
        this.activity = activity;

        progressDialog = new ProgressDialog(hostActivity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("\u6b63\u5728\u62a5\u540d\u6d3b\u52a8");
        progressDialog.show();

        CacheManager.getInstance().getMyExtraInfoCache().get(DemoApplication.getCurrentUserId(), new ChargeInfoCallback(this, activity));
    }

    /**
     * The result code comes first and the request code second. Any result other than OK only
     * closes the dialog.
     */
    public void onActivityResult(int resultCode, int requestCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PAY_REQUEST_CODE) {
                String result = data.getExtras().getString("pay_result");
                String error_msg = data.getExtras().getString("error_msg"); // 错误信息
                String extra_msg = data.getExtras().getString("extra_msg");
                // Only the value "success" goes on to confirmation; anything else closes the
                // dialog and shows a toast.
                if ("success".equals(result)) {
                    //付款成功
                    progressDialog.setMessage("\u6b63\u5728\u83b7\u53d6\u652f\u4ed8\u7ed3\u679c...");
                    // PaymentCheckTask runs on the main handler after a delay of 1000 ms.
                    MainHandler.getHandler().postDelayed(new PaymentCheckTask(this), 1000);
                } else {
                    progressDialog.dismiss();
                    ToastUtils.showToast(hostActivity, "\u652f\u4ed8\u5931\u8d25!", Toast.LENGTH_SHORT);
                }
            } else if (REWARD_REQUEST_CODE == requestCode && data != null) {
                //提交打赏
                int cents = data.getIntExtra("amount", 0);
                String channel = data.getStringExtra("channel");
                // For example, amount 500 sends "500" with the chosen channel to create a charge
                // through ChargeCallback, while an amount of 0 or a missing amount skips payment
                // and signs up directly.
                if (cents > 0) {
                    ApiRequestManager.submitMultiField(channel, String.valueOf(cents), // pay channel and amount
                            "\u5339\u914d\u6253\u8d4f", "match", activity.id, // description, target type and id
                            new ChargeCallback(this));
                } else {
                    // Uses the stored finish flag and the shared dialog, which SignUpCallback
                    // closes.
                    submitSignUp(1, activity, finishOnSuccess, progressDialog);
                }
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    private void submitSignUp(int rewardType, final OfficialActivity activity,
                              final boolean finish, final ProgressDialog dialog) {
        // The one server call used by both paths, with the activity id and reward type.
        ApiRequestManager.updateMatchStatus(activity.id, rewardType, new SignUpCallback(this, dialog, activity, finish));
    }

}
