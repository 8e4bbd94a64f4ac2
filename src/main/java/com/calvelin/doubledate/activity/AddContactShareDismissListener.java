/*
 * Friend-option handler of the add-contact share dialog: it reports result 0 to
 * AddContactActivity.onShareResult through the parent listener's activity, then closes the dialog.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class AddContactShareDismissListener implements View.OnClickListener {
    final AddContactWechatShareListener parent;
    final WechatShareDialog dialog;

    AddContactShareDismissListener(AddContactWechatShareListener parent, WechatShareDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        parent.activity.onShareResult(0);
        dialog.dismiss();
    }
}
