/*
 * Row view for one group member. The constructor wires the user, message and call views to
 * listeners that read the holder's phone field at click time, and bind sets that field. Because
 * the listeners are made once per holder, a recycled row acts on the bean bound last.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.PhoneBean;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.views.UserView;

class GroupPhoneViewHolder extends RecyclerView.ViewHolder {
    private View divider;

    private ImageView callButton;

    final GroupPhoneActivity activity;

    private ImageView messageButton;

    /**
     * Set by bind and read by the click listeners; it stays null until the first bind with a
     * non-null bean.
     */
    PhoneBean phone;

    UserView userView;

    public GroupPhoneViewHolder(final GroupPhoneActivity activity, final View itemView) {
        super(itemView);

        this.activity = activity;

        userView = (UserView) itemView.findViewById(R.id.user);

        messageButton = (ImageView) itemView.findViewById(R.id.send_message);

        callButton = (ImageView) itemView.findViewById(R.id.call);

        divider = itemView.findViewById(R.id.divider);

        userView.setOnClickListener(new UserClickListener(this, activity));

        messageButton.setOnClickListener(new SmsClickListener(this, activity));

        callButton.setOnClickListener(new CallClickListener(this, activity));
    }

    public void bind(final PhoneBean phone, final int position) {
        // A null bean keeps the previous binding, including phone, in place.
        if (phone == null) {
            return;
        }

        this.phone = phone;

        final String id = this.phone.id;

        // The user lookup is asynchronous; UserDataCallback fills userView when it completes.
        CacheManager.getInstance().getUserCache().load(id, new UserDataCallback(this));

        // The member's own row hides both the message and the call button.
        if (DemoApplication.getCurrentUserId().equals(id)) {
            messageButton.setVisibility(View.GONE);

            callButton.setVisibility(View.GONE);
        } else {
            messageButton.setVisibility(View.VISIBLE);

            callButton.setVisibility(View.VISIBLE);
        }

        // The last row's divider is INVISIBLE rather than GONE, so it keeps its space.
        if (position == activity.phones.size() - 1) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }
}
