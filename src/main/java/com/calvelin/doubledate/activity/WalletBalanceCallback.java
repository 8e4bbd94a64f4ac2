/*
 * Shows the wallet balance once it loads. If the activity is not finishing, it closes the progress
 * dialog and sets amountText to the amount converted from cents to yuan. A failure only closes the
 * dialog and leaves the old text.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.MyExtraInfo;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.StringFormatUtils;

class WalletBalanceCallback implements DataCallback<MyExtraInfo> {
    final MyWalletActivity activity;

    WalletBalanceCallback(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MyExtraInfo myExtraInfo) {
        // Skipping a finishing activity keeps its dialog and views untouched while it closes.
        if (!activity.isFinishing()) {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            activity.amountText.setText(StringFormatUtils.centsToYuan(myExtraInfo.amount));
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (!activity.isFinishing()) {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        }
    }
}
