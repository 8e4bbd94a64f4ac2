/*
 * Click handler for a single join's reply button that opens ChatActivity with the join's userId.
 * It does nothing on a throttled repeat tap or before a join is bound.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.beans.activityjoin.ActivitySingleJoin;
import com.calvelin.doubledate.utils.ClickThrottle;

class SingleFailChatClickListener implements View.OnClickListener {
    final SingleFailHolder holder;

    SingleFailChatClickListener(SingleFailHolder paramSingleFailHolder) {
        holder = paramSingleFailHolder;
    }

    @Override
    public void onClick(View paramView) {
        if ((!ClickThrottle.isDoubleClick()) && (holder.join != null))
            ChatActivity.launch(this.holder.adapter.activity, ((ActivitySingleJoin) holder.join).userId);
    }
}
