/*
 * Message button handler for a group phone row. With a non-empty number on the bound PhoneBean it
 * opens an SMS composer; otherwise it shows a short toast saying the member has no phone number
 * yet.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.calvelin.doubledate.utils.ToastUtils;

class SmsClickListener implements View.OnClickListener {

    final GroupPhoneActivity activity;

    final GroupPhoneViewHolder holder;

    SmsClickListener(final GroupPhoneViewHolder holder, final GroupPhoneActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (holder.phone != null && !TextUtils.isEmpty(holder.phone.phoneNum)) {
            final Uri parse = Uri.parse("smsto:" + holder.phone.phoneNum);

            // SENDTO with an smsto: URI limits the handlers to messaging apps.
            final Intent intent = new Intent("android.intent.action.SENDTO", parse);

            holder.activity.startActivity(intent);

            return;
        }

        ToastUtils.showToast(holder.activity, "该用户太懒，还未填写手机号", Toast.LENGTH_SHORT);
    }
}
