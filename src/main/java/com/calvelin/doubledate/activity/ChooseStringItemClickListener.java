/*
 * Applies a tap on one row of ChooseStringAdapter to the activity's selected collection, in one of
 * two modes chosen by hasConfig.
 */
package com.calvelin.doubledate.activity;

import android.view.View;
import android.widget.Toast;

import com.calvelin.doubledate.utils.ToastUtils;

class ChooseStringItemClickListener implements View.OnClickListener {
    final ChooseStringAdapter adapter;
    final String text;
    final ChooseStringViewHolder holder;

    ChooseStringItemClickListener(ChooseStringAdapter adapter, String text, ChooseStringViewHolder holder) {
        this.adapter = adapter;
        this.text = text;
        this.holder = holder;
    }

    public void onClick(View v) {

        // Without hasConfig the list acts as single choice: the tapped string replaces the
        // selection and the screen returns at once.
        if (!adapter.activity.hasConfig) {
            adapter.activity.selected.clear();
            adapter.activity.selected.add(text);
            adapter.activity.setResultAndFinish();
        } else {
            // Multi-choice mode uses the row icon's visibility as the selected state, so the icon
            // and the collection must stay in step.
            if (holder.icon.getVisibility() == View.VISIBLE) {
                holder.icon.setVisibility(View.INVISIBLE);
                adapter.activity.selected.remove(text);
            } else {
                // Adding is refused with a toast once the selection is full; for example, with
                // maxSelected 3, a fourth pick only shows the toast.
                if (adapter.activity.selected.size() >= adapter.activity.maxSelected) {
                    ToastUtils.showToast(adapter.activity, "只能选择最多" + adapter.activity.maxSelected + "个标签哦", Toast.LENGTH_SHORT);
                } else {
                    holder.icon.setVisibility(View.VISIBLE);
                    adapter.activity.selected.add(text);
                }
            }
        }
    }
}
