/*
 * Shows an unopened red packet, or passes an already opened one straight on to HongbaoOpenActivity
 * with the same extras. The opened check reads a boolean from AppPreferences whose key is
 * "hongbao_opened_" plus the packet id, so a packet with no id always shows this screen. The open
 * button's listener gets the id, title, amount and sender, so the open step needs nothing more
 * from this screen. HongbaoUserCallback fills in the sender's avatar and name, either after a user
 * cache load or, when there is no sender, through its failure path called directly.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.config.AppPreferences;

/**
 * Unopened red packet: the sender, the packet title and an open button. Extras: title, amount
 * (int), user_id of the sender (none means the app's assistant) and hongbao_id.
 */
public class HongbaoActivity extends BaseActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_AMOUNT = "amount";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_HONGBAO_ID = "hongbao_id";

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_TITLE);
        // A missing amount extra reads as 0.
        int amount = intent.getIntExtra(EXTRA_AMOUNT, 0);
        String userId = intent.getStringExtra(EXTRA_USER_ID);
        String hongbaoId = intent.getStringExtra(EXTRA_HONGBAO_ID);

        // A packet that was already opened goes straight to its detail.
        if (!TextUtils.isEmpty(hongbaoId)
                && AppPreferences.getInstance(this).getBoolean("hongbao_opened_" + hongbaoId, false)) {
            // Copying every original extra lets the opened screen read the title, amount and user
            // id under the same keys.
            Intent openIntent = new Intent(this, HongbaoOpenActivity.class);
            openIntent.putExtras(intent);
            startActivity(openIntent);
            // Finishing and returning before setContentView means this screen never shows its own
            // layout and does not stay in the back stack.
            finish();
            return;
        }

        setContentView(R.layout.honbao_activity);
        SimpleDraweeView avatarView = (SimpleDraweeView) findViewById(R.id.head_pic);
        TextView nameView = (TextView) findViewById(R.id.nickname);
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);

        findViewById(R.id.close).setOnClickListener(new HongbaoCloseClickListener(this));
        findViewById(R.id.open_btn).setOnClickListener(new HongbaoOpenClickListener(this, hongbaoId, title, amount, userId));

        HongbaoUserCallback userCallback = new HongbaoUserCallback(this, avatarView, nameView);
        if (TextUtils.isEmpty(userId)) {
            // Packets from the system show the assistant.
            userCallback.onFailure(null);
        } else {
            CacheManager.getInstance().getUserCache().load(userId, userCallback);
        }
    }
}
