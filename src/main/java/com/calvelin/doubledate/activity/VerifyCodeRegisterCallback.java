/*
 * Turns the reply to the phone registration request into UI feedback. On success it shows a toast
 * and logs the new user in by id. On failure it dismisses fragment.progressDialog and picks a
 * toast from the server code carried in a DataBean. RegisterFailTask and RegisterDismissTask take
 * this callback and reach the fragment through it on the UI thread.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.DDLog;
import com.calvelin.doubledate.utils.LoginUtils;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * Result handler for the registration request sent from RegisterVerifyCodeFragment.
 */
class VerifyCodeRegisterCallback implements ResultCallback<User> {

    /**
     * The fragment that sent the request; its activity, resources and progressDialog are all used,
     * so it must still be attached when a reply arrives.
     */
    final RegisterVerifyCodeFragment fragment;

    VerifyCodeRegisterCallback(RegisterVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(User data) {
        // A null user counts as a failed registration even though the request succeeded; the
        // failure toast and dialog dismissal are posted to the UI thread.
        if (data == null) {
            // 注册失败
            fragment.getActivity().runOnUiThread(new RegisterFailTask(this));
        } else {
            // 注册成功
            DDLog.debug("andy", "注册成功");
            // Only the dialog dismissal is posted to the UI thread; the toast and login below run
            // on whatever thread delivered this result.
            fragment.getActivity().runOnUiThread(new RegisterDismissTask(this));
            // The success text comes from the Registered_successfully string resource; the failure
            // texts below are literals.
            String success = fragment.getResources().getString(R.string.Registered_successfully);
            ToastUtils.showToast(fragment.getActivity(), success, Toast.LENGTH_SHORT, 2);
            // Logs in with the id of the newly registered user, right after the success toast.
            LoginUtils.login(fragment.getActivity(), data.id);
        }
    }

    @Override
    public void onFailure(Object... args) {
        DDLog.debug("andy", "注册失败");
        // If the activity is finishing, nothing is dismissed and no toast is shown at all.
        if(!fragment.getActivity().isFinishing()) {
            fragment.progressDialog.dismiss();
            // Only a DataBean in the first argument is inspected; any other shape falls through to
            // the generic failure toast.
            if (args != null && args.length > 0) {
                Object obj = args[0];
                if (obj != null && (obj instanceof DataBean)) {
                    DataBean result = (DataBean) obj;
                    // For example, a DataBean with code 403 gives the wrong-code toast, and code
                    // 500 falls through to the generic failure toast.
                    int code = result.code;
                    // 403 means a wrong verification code and 410 means the phone number already
                    // exists; each shows its own toast and returns early.
                    if (code == 403) {
                        ToastUtils.showToast(fragment.getActivity(), "验证码错误...", Toast.LENGTH_SHORT, 1);
                        return;
                    } else if (code == 410) {
                        ToastUtils.showToast(fragment.getActivity(), "手机号已存在...", Toast.LENGTH_SHORT, 1);
                        return;
                    }
                }
            }
            // Reached for no arguments, a first argument that is not a DataBean, or any code other
            // than 403 and 410.
            ToastUtils.showToast(fragment.getActivity(), "注册失败...", Toast.LENGTH_SHORT, 1);
        }
    }
}
