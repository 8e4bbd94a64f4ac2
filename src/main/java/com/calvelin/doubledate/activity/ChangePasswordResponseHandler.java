/*
 * Result callback for a ChangePasswordActivity request. On success it shows a short toast and
 * finishes the activity. On failure it passes the error values on, and nothing further happens on
 * this page.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.manager.ResponseResultHandler;
import com.calvelin.doubledate.manager.ResultCallback;

/**
 * The new password is saved: the page closes. Errors are shown by ResponseResultHandler.
 */
class ChangePasswordResponseHandler implements ResultCallback<Object> {

    final ChangePasswordActivity activity;

    ChangePasswordResponseHandler(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        Toast.makeText(activity, "密码修改成功", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onFailure(Object... error) {
        // The anonymous subclass adds nothing and the instance is not kept, so constructing it
        // with the error array is the whole failure path.
        new ResponseResultHandler(error) {
        };
    }
}
