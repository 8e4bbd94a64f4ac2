/*
 * Click listener that dismisses the WechatShareDialog it was built with, no matter which view was
 * clicked.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final WechatShareDialog dialog;

    DialogDismissClickListener(WechatShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
