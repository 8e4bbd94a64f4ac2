/*
 * Row holder for an entry that can be agreed to. It keeps the parent's group-chat button and adds
 * joinButton. That button opens a confirm dialog whose confirm step sends the agree request behind
 * this holder's own progress dialog.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.view.View;

/**
 * 同意活动报名的Holder
 */
class AgreeActivityHolder extends GroupChatHolder {
    final JoinListAdapter host;

    public View joinButton;
    ProgressDialog progressDialog2;

    AgreeActivityHolder(JoinListAdapter adapter) {
        super(adapter);
        host = adapter;

        progressDialog2 = new ProgressDialog(host.activity);
        progressDialog2.setMessage("正在同意活动...");
        // Not cancelable: AgreeActivityCallback dismisses it on both success and failure.
        progressDialog2.setCancelable(false);
    }

    @Override
    public void refresh() {
        // Keeps GroupChatHolder's wiring of the group-chat button before adding the join button's.
        super.refresh();
        if (joinButton != null) {
            // A new dialog and new listeners are built on each refresh. They read join only when
            // clicked, so they act on whatever join is bound at that moment.
            DDAlertDialog alertDialog = new DDAlertDialog(host.activity);
            alertDialog.setContentText("和你的玩伴商量好了吗?确定意味着你俩都同意出行哦~是否确定?");
            alertDialog.setButtonTexts("取消", "确定");
            alertDialog.setListener(new AgreeDialogListener(this, alertDialog));
            joinButton.setOnClickListener(new AgreeButtonClickListener(this, alertDialog));
        }
    }
}
