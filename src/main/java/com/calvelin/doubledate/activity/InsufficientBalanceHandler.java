/*
 * Error handler for failed pokes. It first runs the base ResponseResultHandler handling, and for
 * error code 403 it shows a prompt saying the balance is too low, with cancel and recharge
 * buttons. Both buttons reach the activity through the static owner, which is the PokeCallback
 * bound most recently.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.manager.ResponseResultHandler;

class InsufficientBalanceHandler extends ResponseResultHandler {
    // Static because the super constructor already dispatches the error, before any instance
    // field could be set; bind stores the owner first.
    static PokeCallback parent;

    InsufficientBalanceHandler(PokeCallback parent, Object[] errorData) {
        super(bind(parent, errorData));
    }

    private static Object[] bind(PokeCallback owner, Object[] errorData) {
        InsufficientBalanceHandler.parent = owner;
        return errorData;
    }

    @Override
    protected void handleApiError(int code, DataBean errorBundle) {
        super.handleApiError(code, errorBundle);
        if (code == 403) {
            // The prompt is skipped when the activity is finishing or already destroyed;
            // isDestroyed is only checked on API 17 and later, where it exists, since a dialog
            // cannot be shown on a dead window.
            if (parent.activity.isFinishing() || (android.os.Build.VERSION.SDK_INT >= 17 && parent.activity.isDestroyed())) {
                return;
            }
            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(parent.activity);
            builder.setMessage("你的零钱余额不足, 快去充值吧!");
            builder.setNegativeButton("取消", new InsufficientBalanceCancelListener(this));
            builder.setPositiveButton("去充值", new RechargeClickListener(this));
            final android.app.AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
