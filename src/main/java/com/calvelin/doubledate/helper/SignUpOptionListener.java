/*
 * Handles a tap on one of the two options that SignUpDialog shows. Index 0 signs up alone: it
 * opens SendRequestActivity in mode 2 with no partner and request code 8801. Index 1 signs up with
 * a partner: if cached contacts exist, it opens MyDoublesActivity in choose mode with code 8802.
 * Without contacts it opens AddContactActivity without asking for a result, so the sign-up flow
 * ends there. Toasts use the application context.
 */
package com.calvelin.doubledate.helper;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.activity.AddContactActivity;
import com.calvelin.doubledate.activity.MyDoublesActivity;
import com.calvelin.doubledate.activity.SendRequestActivity;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.ToastUtils;

import java.util.List;

class SignUpOptionListener implements DialogInterface.OnClickListener {
    final SignUpDialog owner;
    /**
     * Holds the HomeActivity being joined; the Android screen is owner.activity.
     */
    final HomeActivity activity;

    SignUpOptionListener(SignUpDialog owner, HomeActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            SendRequestActivity.startForResult(2, owner.activity, activity.id, null, 8801);
        } else if (which == 1) {
            List<RelationUser> contactList = CacheUtils.getContactList();
            if (contactList != null && contactList.size() > 0) {
                MyDoublesActivity.start(owner.activity, "choose", "选择同行的玩伴", 8802);
                ToastUtils.showToast(DemoApplication.getInstance(), "报名活动前请先跟玩伴确认好时间和意愿~", Toast.LENGTH_SHORT);
            } else {
                Intent intent = new Intent(owner.activity, AddContactActivity.class);
                owner.activity.startActivity(intent);
                ToastUtils.showToast(DemoApplication.getInstance(), "你还没有玩伴,先添加玩伴吧!", Toast.LENGTH_SHORT);
            }
        }
    }
}
