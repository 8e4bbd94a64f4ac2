/*
 * Binds a phone number to the signed-in account in two steps. setup puts a
 * RegisterAddPhoneNumFragment into the login layout, and verifyCodeRequest asks the server for an
 * SMS code of type 3 for the number. On success the number is stored in
 * DemoApplication.phoneNumber. LoginActivity then opens its verify-code fragment with the code,
 * the current user id and key_from_wechat, and this page closes. On failure a toast is shown.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.NormalReceiveBean;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * 绑定手机号: hosts the phone number step; the SMS code (type 3, bind to this account) leads to the
 * verify-code step.
 */
public class AddPhoneNumActivity extends BaseActivity {

    @Override
    protected void setup(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        // Runs only on first creation. After a recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.content_fragment, new RegisterAddPhoneNumFragment())
                    .commit();
        }
    }

    /**
     * final because the anonymous callback reads phoneNumber after this method has returned.
     */
    void verifyCodeRequest(final String phoneNumber) {
        ApiRequestManager.updateStatusByType(phoneNumber, 3, new ResultCallback<NormalReceiveBean>() {
            @Override
            public void onSuccess(NormalReceiveBean result) {
                // A null body gives no code to pass on, so nothing happens and no toast is shown
                // either.
                if (result == null || isFinishing()) {
                    return;
                }
                // Stored globally before the next screen opens, so it is in place when that screen
                // starts.
                DemoApplication.phoneNumber = phoneNumber;
                Bundle bundle = new Bundle();
                bundle.putString("verify_code", result.smsCode);
                bundle.putString("key_uid", DemoApplication.getCurrentUserId());
                bundle.putBoolean("key_from_wechat", true);
                LoginActivity.start(AddPhoneNumActivity.this, LoginActivity.registerVerifyCodeFragmentName, bundle);
                // Closed after starting LoginActivity, so going back from the verify step does not
                // return to this page.
                finish();
            }

            @Override
            public void onFailure(Object... error) {
                ToastUtils.showToast(AddPhoneNumActivity.this, "验证码发送失败", Toast.LENGTH_SHORT);
            }
        });
    }
}
