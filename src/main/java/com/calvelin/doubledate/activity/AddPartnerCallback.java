package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * Once the partner is added the page shows the team with that double.
 */
class AddPartnerCallback implements ResultCallback<Object> {

    final RecommendActivityActivity activity;
    final String rid;

    AddPartnerCallback(RecommendActivityActivity activity, String rid) {
        this.activity = activity;
        this.rid = rid;
    }

    @Override
    public void onSuccess(Object result) {
        if (activity.isFinishing()) {
            return;
        }
        RecommendActivityActivity.access$7100(activity, rid);
    }

    @Override
    public void onFailure(Object... error) {
        ToastUtils.showToast(activity, "添加搭档失败", 0);
    }
}
