/*
 * Calls AddContactActivity.shareWithType with the parent listener's activity and type 1, then
 * closes the share dialog.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class WechatShareOptionListener implements View.OnClickListener {
    final AddContactWechatShareListener parent;
    final WechatShareDialog dialog;

    WechatShareOptionListener(AddContactWechatShareListener parent, WechatShareDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AddContactActivity.shareWithType(parent.activity,
                1);
        dialog.dismiss();
    }
}
