/*
 * Opens the WeChat share dialog on the add-contact screen. A tap logs an event and builds a
 * WechatShareDialog. Its friend option goes to AddContactShareDismissListener and its moments
 * option to WechatShareOptionListener, and both receive this listener and the dialog.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;

class AddContactWechatShareListener implements View.OnClickListener {
    final AddContactActivity activity;

    AddContactWechatShareListener(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new UmengEventV2("mycp_friend_wechat_click").send();

        WechatShareDialog dialog = new WechatShareDialog(activity);
        dialog.setFriendClickListener(new AddContactShareDismissListener(this, dialog));
        dialog.setMomentsClickListener(new WechatShareOptionListener(this, dialog));
        dialog.show();
    }
}
