/*
 * Binds MoneyDetailActivity.moneyDetails into RecyclerView rows, reading the list from the
 * activity on every call, so assigning a new list and notifying is enough to refresh. The title
 * falls back to a fixed label per item type when the record has no text, and the amount text comes
 * from StringFormatUtils.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.MoneyDetail;
import com.calvelin.doubledate.utils.StringFormatUtils;

/**
 * Rows of the money detail list: what the record is, when, and the amount in yuan.
 */
class MoneyDetailAdapter extends RecyclerView.Adapter<MoneyDetailAdapter.MoneyDetailHolder> {

    final MoneyDetailActivity activity;

    MoneyDetailAdapter(MoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public MoneyDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching gives the row its layout params while
        // RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.money_detail_item, parent, false);
        return new MoneyDetailHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MoneyDetailHolder holder, int position) {
        MoneyDetail detail = activity.moneyDetails.get(position);
        // A record with its own text keeps it; with none the type label is used, which is empty
        // for unknown types.
        holder.titleView.setText(TextUtils.isEmpty(detail.detail) ? typeName(detail.itemType) : detail.detail);
        holder.dateView.setText(detail.createdAt);
        // The amount is in cents; incomes are shown with a plus sign.
        String amount = StringFormatUtils.centsToYuan(detail.amount);
        // Example: 1250 is positive and gets a plus before centsToYuan's text; zero and negative
        // amounts are shown as formatted.
        holder.amountView.setText(detail.amount > 0 ? "+" + amount : amount);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be set before the first load.
        return activity.moneyDetails == null ? 0 : activity.moneyDetails.size();
    }

    /**
     * equals is called on each constant, so a null itemType matches nothing and returns the empty
     * string.
     */
    static String typeName(String itemType) {
        if (MoneyDetail.TYPE_POKE.equals(itemType)) {
            return "戳一下";
        } else if (MoneyDetail.TYPE_POKE_HONGBAO.equals(itemType)) {
            return "戳一下提成";
        } else if (MoneyDetail.TYPE_WITHDRAW.equals(itemType)) {
            return "提现";
        } else if (MoneyDetail.TYPE_CHARGE.equals(itemType)) {
            return "充值";
        } else if (MoneyDetail.TYPE_ACTIVITY.equals(itemType)) {
            return "活动门票";
        } else if (MoneyDetail.TYPE_MALE_RANK_HONGBAO.equals(itemType)) {
            return "男神榜红包";
        } else if (MoneyDetail.TYPE_FEMALE_RANK_HONGBAO.equals(itemType)) {
            return "女神榜红包";
        } else if (MoneyDetail.TYPE_NEW_USER_HONGBAO.equals(itemType)) {
            return "新人红包";
        } else if (MoneyDetail.TYPE_PARTNER_HONGBAO.equals(itemType)) {
            return "玩伴红包";
        }
        return "";
    }

    /**
     * Static, so a holder keeps no reference to its adapter.
     */
    static class MoneyDetailHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView dateView;
        final TextView amountView;

        MoneyDetailHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            dateView = (TextView) itemView.findViewById(R.id.date);
            amountView = (TextView) itemView.findViewById(R.id.amount);
        }
    }
}
