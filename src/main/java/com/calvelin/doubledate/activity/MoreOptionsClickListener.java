/*
 * Item handler for the profile's options list. The report item opens the report action dialog for
 * the viewed user. The delete-partner item opens a DDAlertDialog naming the user's nickname, wired
 * to DeletePartnerDialogCallback. Items are matched by their text, so the labels in items must
 * equal these literals exactly.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

import com.calvelin.doubledate.utils.ActionDialogs;

class MoreOptionsClickListener implements DialogInterface.OnClickListener {
    final PersonalProfileActivity activity;
    final String[] items;

    MoreOptionsClickListener(PersonalProfileActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (items[which].equals("举报")) {
            ActionDialogs.showActionDialog(activity, "user", activity.userId);
        } else if ("删除玩伴".equals(items[which])) {
            DDAlertDialog dialog1 = new DDAlertDialog(activity);
            dialog1.setContentText("确定删除玩伴" + activity.user.nickname);
            dialog1.setButtonTexts("取消", "确定");
            dialog1.setListener(new DeletePartnerDialogCallback(this, dialog1));
            dialog1.show();
        }
    }
}
