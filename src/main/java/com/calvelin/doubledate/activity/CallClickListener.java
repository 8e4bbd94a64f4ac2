/*
 * Call button handler for a group phone row. With a non-empty number on the bound PhoneBean it
 * opens the dialer with a tel: URI; otherwise it shows a short toast saying the member has not
 * filled in a phone number.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.calvelin.doubledate.utils.ToastUtils;

class CallClickListener implements View.OnClickListener {

    final GroupPhoneActivity activity;

    final GroupPhoneViewHolder holder;

    CallClickListener(final GroupPhoneViewHolder holder, final GroupPhoneActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (holder.phone != null && !TextUtils.isEmpty(holder.phone.phoneNum)) {
            final Uri parse = Uri.parse("tel:" + holder.phone.phoneNum);

            // The dial action only fills in the number; the user still places the call, so no call
            // permission is needed.
            final Intent intent = new Intent("android.intent.action.DIAL", parse);

            holder.activity.startActivity(intent);

            return;
        }

        ToastUtils.showToast(holder.activity, "该用户太懒，还未填写手机号", Toast.LENGTH_SHORT);
    }
}
