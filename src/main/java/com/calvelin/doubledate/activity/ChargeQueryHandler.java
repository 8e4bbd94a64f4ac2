/*
 * Error handler for the charge check. The base ResponseResultHandler handles the errors, and this
 * subclass adds a retry toast for API errors.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.manager.ResponseResultHandler;
import com.calvelin.doubledate.utils.ToastUtils;

class ChargeQueryHandler extends ResponseResultHandler {
    final ChargeProgressCallback parent;

    ChargeQueryHandler(ChargeProgressCallback parent, Object[] errors) {
        super(errors);
        this.parent = parent;
    }

    @Override
    protected void handleApiError(int status, DataBean bean) {
        super.handleApiError(status, bean);
        // Only statuses below 450 get the extra toast, shown after the base handling; for example,
        // 411 shows it and 450 does not.
        if (status < 450) {
            ToastUtils.showToast(DemoApplication.getInstance(), "充值未完成, 请重试! 如有疑问请咨询客服.", Toast.LENGTH_SHORT);
        }
    }
}
