/*
 * Receives the outcome of the partner sign-up request that SignUpDialog sends. On success it
 * closes the progress dialog and opens SendRequestActivity with request code 8801, which
 * SignUpDialog handles as a finished sign-up. On failure it closes the dialog and picks a toast
 * from the server code in the DataBean. Code 403 also stores the join record returned by the
 * server on the HomeActivity and caches it again.
 */
package com.calvelin.doubledate.helper;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.calvelin.doubledate.activity.SendRequestActivity;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.activityjoin.ActivityJoinBasic;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.ToastUtils;

class SignUpCallback implements ResultCallback<ActivityJoinBasic> {
    /**
     * Gives access to the host screen and the HomeActivity set by the most recent show call.
     */
    final SignUpDialog owner;
    final ProgressDialog dialog;
    final RelationUser partner;

    SignUpCallback(SignUpDialog owner, ProgressDialog dialog, RelationUser user) {
        this.owner = owner;
        this.dialog = dialog;
        this.partner = user;
    }

    @Override
    public void onSuccess(ActivityJoinBasic object) {
        // Nothing is done when the host screen is already finishing.
        if (!owner.activity.isFinishing()) {
            dialog.dismiss();
            // Passes mode 1 with the partner's doubleId, where the self option passes mode 2 and
            // no partner.
            SendRequestActivity.startForResult(1, owner.activity,
                    owner.homeActivity.id, partner.doubleId, 8801);
        }
    }

    @Override
    public void onFailure(Object... objects) {
        // Dismissed first so that every failure branch below closes it.
        dialog.dismiss();
        if (objects != null && objects.length > 0) {
            Object obj = objects[0];
            // Only a DataBean carries a server code; a missing or other first argument is reported
            // as a network problem.
            if (obj != null && obj instanceof DataBean) {
                User user = partner.user();
                String name;
                if (user == null) {
                    // Generic name used when the partner's User record is not available.
                    name = "你的玩伴";
                } else {
                    name = user.nickname;
                }
                int code = ((DataBean) obj).code;
                // Codes 431 and 432 both concern the chosen partner, so each toast asks for a
                // different partner.
                if (code == 431) {
                    ToastUtils.showToast(owner.activity, name + "已经报名过该活动了,请更换玩伴~", Toast.LENGTH_SHORT);
                } else if (code == 432) {
                    ToastUtils.showToast(owner.activity, name + "是此活动的创建者,请更换玩伴~", Toast.LENGTH_SHORT);
                } else if (code == 403) {
                    ToastUtils.showToast(owner.activity, "你已经报名过这个活动啦,请耐心等待对方同意吧~", Toast.LENGTH_SHORT);
                    Object o = ((DataBean) obj).data;
                    // Keeping the existing join record lets later screens show that the user has
                    // already joined.
                    if (o != null && o instanceof ActivityJoinBasic) {
                        owner.homeActivity.activityJoin = (ActivityJoinBasic) o;
                        CacheUtils.cacheHomeActivity(owner.homeActivity);
                    }
                } else {
                    ToastUtils.showToast(owner.activity, "啊欧,出错了哦...请稍后重试~", Toast.LENGTH_SHORT);
                }
            } else {
                ToastUtils.showToast(owner.activity, "啊欧,出错了哦...请检查网络~", Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtils.showToast(owner.activity, "啊欧,出错了哦...请检查网络~", Toast.LENGTH_SHORT);
        }
    }
}
