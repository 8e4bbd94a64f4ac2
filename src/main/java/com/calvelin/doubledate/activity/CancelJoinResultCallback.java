/*
 * Reacts to the server's answer when a signup is cancelled, reaching the page, view and activity
 * info through parent.owner of ActivityJoinCancelCallback. Success shows a toast, clears both join
 * records, caches the updated info and rebinds the signup button. Failure shows an error toast.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * Result handler for the cancel-signup request; it always hides the progress dialog first.
 */
class CancelJoinResultCallback implements ResultCallback<Object> {
    final ActivityJoinCancelCallback parent;

    CancelJoinResultCallback(ActivityJoinCancelCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object o) {
        // parent.progressDialog is dismissed without a null check, so the parent must have created
        // it before this request.
        parent.progressDialog.dismiss();
        ToastUtils.showToast(parent.owner.activity, "报名已取消!", Toast.LENGTH_SHORT);
        // Both join records are cleared, whichever one was cancelled, before caching and rebinding
        // the button.
        parent.owner.activityInfo.activityJoin = null;
        parent.owner.activityInfo.activityJoinSingle = null;
        // Cached before rebinding, so the cache already holds the cleared state.
        CacheUtils.cacheHomeActivity(parent.owner.activityInfo);
        parent.owner.activity.bindSignupButton(parent.owner.view,
                parent.owner.activityInfo);
    }

    @Override
    public void onFailure(Object... objects) {
        parent.progressDialog.dismiss();
        // The extra argument 1 selects a different ToastUtils overload from the one the success
        // toast uses.
        ToastUtils.showToast(parent.owner.activity, "取消报名失败!", Toast.LENGTH_SHORT,
                1);
    }
}
