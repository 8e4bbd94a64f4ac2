package com.calvelin.doubledate.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.activityjoin.ActivityJoinBasic;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * 同意活动的回调
 */
class JoinActivityCallback implements com.calvelin.doubledate.manager.ResultCallback<ActivityJoinBasic> {
    /**
     * Reaches the adapter and activity through holder.holder.holder, so the whole chain must
     * be set before a result arrives.
     */
    final ReadyConfirmDialogCallback holder;

    JoinActivityCallback(ReadyConfirmDialogCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(ActivityJoinBasic data) {
        holder.holder.holder.progressDialog.dismiss();
        ToastUtils.showToast(holder.holder.holder.adapter2.activity, "已同意活动报名!", Toast.LENGTH_SHORT, 2);
        // A negative actionState makes ActivityJoinHolder.bind hide every action view; it is set
        // before refreshTitleBar and refreshData so the redrawn rows pick it up.
        holder.holder.holder.adapter2.activity.actionState = -1;
        holder.holder.holder.adapter2.activity.refreshTitleBar();
        holder.holder.holder.adapter2.activity.refreshData();
    }

    @Override
    public void onFailure(Object... params) {
        holder.holder.holder.progressDialog.dismiss();
        if (params != null && params.length > 0 && params[0] != null) {
            Object object = params[0];
            if (object instanceof DataBean) {
                DataBean dataBean = (DataBean) object;
                // Codes 450 to 499 carry a message meant for the user; it is shown only when
                // non-empty. Other DataBean codes get a generic network message, and non-DataBean
                // failures show nothing.
                if (dataBean.code >= 450 && dataBean.code < 500) {
                    String msg = dataBean.msg;
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showToast(holder.holder.holder.adapter2.activity, msg, Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtils.showToast(holder.holder.holder.adapter2
                            .activity, "同意活动失败!请检查网络", Toast.LENGTH_SHORT, 1);
                }
            }
        }
    }
}
