/*
 * Lets the user pick a payment channel for a priced item, and optionally offset the price with the
 * user's balance, then returns the choice to the caller. start packs the title, description, price
 * and balance into the launch intent. setup reads them back, groups the two channel rows with
 * Alipay preselected, and fills the amount labels through updateAmounts. The result goes back
 * through setResultAndFinish as the channel and amount extras on that same intent.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.StringFormatUtils;

public class ChargeChooseChannelActivity extends BaseActivity {

    /**
     * Result extra keys the caller reads after RESULT_OK. The channel extra holds a channel string
     * such as wechatChannel or alipayChannel.
     */
    public static final String channelKey = "channel";

    public static final String amountKey = "amount";

    public static final String wechatChannel = "wx";

    public static final String alipayChannel = "alipay";

    private TextView titleView;
    private TextView descriptionView;
    private TextView amountView;

    private View wechatPayView;
    private CheckedTextView wechatCheckedView;
    private View aliPayView;
    private CheckedTextView aliCheckedView;

    private TextView userAmountView;

    /**
     * Amount still to pay after the balance deduction. updateAmounts recomputes it.
     */
    int payAmount;

    /**
     * Part of the balance applied to this price. It is zero while the balance box is unchecked.
     */
    private int deductedAmount;

    CheckBox useAmountCheck;

    private int price;

    private int userAmount;

    SelectionStore channelSelector;

    /**
     * Starts the chooser for a result under requestCode. The launching activity receives the
     * channelKey and amountKey extras in onActivityResult.
     */
    public static void start(Activity activity, String title, String description, int price, int userAmount,
            int requestCode) {

        Intent intent = new Intent(activity, ChargeChooseChannelActivity.class);

        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("price", price);
        intent.putExtra("userAmount", userAmount);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setup(Bundle savedInstanceState) {

        setContentView(R.layout.charge_choose_channel_activity);

        String title = getIntent().getStringExtra("title");
        String description = getIntent().getStringExtra("description");
        price = getIntent().getIntExtra("price", -1);
        userAmount = getIntent().getIntExtra("userAmount", 0);

        // A missing price reads as -1. A missing or non-positive price therefore finishes at once
        // with WeChat and amount 0, before any view is looked up, so nothing that touches the
        // views may run on this path.
        if (price <= 0) {
            setResultAndFinish(wechatChannel, 0);
            return;
        }

        titleView = (TextView) findViewById(R.id.title);
        descriptionView = (TextView) findViewById(R.id.description);
        titleView.setText(title);
        descriptionView.setText(description);

        amountView = (TextView) findViewById(R.id.amount_text);

        wechatPayView = findViewById(R.id.wechat_pay);
        aliPayView = findViewById(R.id.ali_pay);

        wechatPayView.setOnClickListener(new ChargeChannelWeChatClickListener(this));
        aliPayView.setOnClickListener(new ChargeChannelAlipayClickListener(this));

        wechatCheckedView = (CheckedTextView) findViewById(R.id.wechat_pay_checked_text);
        aliCheckedView = (CheckedTextView) findViewById(R.id.ali_pay_checked_text);

        channelSelector = new CheckableGroup();
        channelSelector.bindCheckable(wechatChannel, wechatCheckedView);
        channelSelector.bindCheckable(alipayChannel, aliCheckedView);
        // Alipay is the selected channel when the screen opens.
        channelSelector.setChecked(alipayChannel, true);

        userAmountView = (TextView) findViewById(R.id.user_amount_text);

        useAmountCheck = (CheckBox) findViewById(R.id.use_amount_check);
        useAmountCheck.setOnCheckedChangeListener(new ChargeChannelCheckedListener(this));

        findViewById(R.id.use_amount_view).setOnClickListener(new ChargeChannelToggleClickListener(this));
        // The listener is attached before this call, so the change of state reaches it.
        // updateAmounts is still called explicitly below, so the labels are filled even if the box
        // was already checked.
        useAmountCheck.setChecked(true);

        updateAmounts();

        findViewById(R.id.commit_btn).setOnClickListener(new ChargeChannelConfirmClickListener(this));

    }

    /**
     * Writes the result into the launching intent itself. The original title, description, price
     * and balance extras therefore travel back together with the channel and amount.
     */
    final void setResultAndFinish(String channel, int amount) {

        getIntent().putExtra(channelKey, channel);
        getIntent().putExtra(amountKey, amount);

        setResult(RESULT_OK, getIntent());
        finish();
    }

    final void updateAmounts() {

        // Example: price 5000 and balance 2000 with the box checked gives deducted 2000 and pay
        // 3000. Price 1000 and balance 2000 gives deducted 1000 and pay 0. With the box unchecked,
        // deducted is 0 and pay stays at the full price.
        payAmount = price;
        if (useAmountCheck.isChecked()) {
            deductedAmount = (payAmount > userAmount) ? userAmount : price;
        } else {
            deductedAmount = 0;
        }

        payAmount = price - deductedAmount;

        amountView.setText(StringFormatUtils.centsToYuan(payAmount) + "元");

        // With the box checked this label shows the amount actually deducted; otherwise it shows
        // the full balance available.
        userAmountView.setText(StringFormatUtils.centsToYuan(useAmountCheck.isChecked() ? deductedAmount : userAmount)
                + "元");
    }



}
