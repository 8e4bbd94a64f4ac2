/*
 * Shows an opened red packet from the same extra keys that HongbaoActivity defines, with the
 * amount in cents formatted by StringFormatUtils.centsToYuan. The sender comes from the user cache
 * through HongbaoOpenUserCallback. When there is no user id, the app logo and the assistant's
 * fixed name are set directly and nothing is loaded. Back closes the screen, and the detail link
 * goes through MoneyDetailClickListener.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.StringFormatUtils;

/**
 * Opened red packet: the sender, the title and the amount, with a link to the money detail. The
 * amount extra is in cents, e.g. 150 shows as 1.50 yuan.
 */
public class HongbaoOpenActivity extends BaseActivity {

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        setContentView(R.layout.honbao_open_activity);
        Intent intent = getIntent();
        String title = intent.getStringExtra(HongbaoActivity.EXTRA_TITLE);
        // An absent amount is passed on as 0 cents.
        int amount = intent.getIntExtra(HongbaoActivity.EXTRA_AMOUNT, 0);
        String userId = intent.getStringExtra(HongbaoActivity.EXTRA_USER_ID);

        SimpleDraweeView avatarView = (SimpleDraweeView) findViewById(R.id.head_pic);
        TextView nameView = (TextView) findViewById(R.id.nickname);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.amount)).setText(StringFormatUtils.centsToYuan(amount));

        findViewById(R.id.back_im).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.detail).setOnClickListener(new MoneyDetailClickListener(this));

        // Same rule as HongbaoActivity: an empty or missing user id marks a system packet.
        if (TextUtils.isEmpty(userId)) {
            ImageLoader.loadImageResource(avatarView, R.drawable.logo_uidemo);
            nameView.setText("小聚小助手");
        } else {
            CacheManager.getInstance().getUserCache().load(userId, new HongbaoOpenUserCallback(this, avatarView, nameView));
        }
    }
}
