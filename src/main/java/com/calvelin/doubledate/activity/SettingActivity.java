/*
 * Settings screen that wires each row to its own screen or action and shows fixed version text. It
 * also ties a chat-limit checkbox to the current user's cached profile. Leaving it reports back to
 * the caller through setResult with a "result" extra: "back" from the back button and "logout"
 * from the logout row. The screen does not log out by itself; the activity that started it acts on
 * "logout".
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.analytics.UmengEvent;

/**   
 * 
 * 设置页
 * 
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		
		// After a restore flagged as an account conflict, it returns before any listener or view
		// is bound.
		if(savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
			return;
        findViewById(R.id.logout).setOnClickListener(this);
        findViewById(R.id.pen_us).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.join_us).setOnClickListener(this);
		//设置新消息通知
		findViewById(R.id.new_message_notify).setOnClickListener(this);
        findViewById(R.id.blacklist).setOnClickListener(this);
		((TextView)findViewById(R.id.version_name)).setText("2.2.0(bingbing)");
		((TextView)findViewById(R.id.version_code)).setText("2016052701");
        // The user comes from the in-memory user cache keyed by the current user id.
        User user = CacheManager.getInstance().getUserCache().get(DemoApplication.getCurrentUserId());

        CheckBox pokeChatSwitch = (CheckBox) findViewById(R.id.poke_chat_switch);
        // The switch is on when chatLimit equals 1; ChatLimitCheckListener gets the same user
        // object to handle later changes.
        pokeChatSwitch.setChecked(user.chatLimit == 1);
        pokeChatSwitch.setOnCheckedChangeListener(new ChatLimitCheckListener(this, user));

        // Tapping the row around the switch is routed to CheckBoxToggleListener with the checkbox,
        // so the whole row can toggle it.
        findViewById(R.id.poke_chat_switch_view).setOnClickListener(new CheckBoxToggleListener(this, pokeChatSwitch));
	}

    @Override
    public void back(View view) {
        // The "back" result is returned with RESULT_OK, and the caller takes no action on this
        // value.
        Intent intent = new Intent();
        intent.putExtra("result", "back");
        setResult(RESULT_OK, intent);
        finish();
    }

    //退出
    public void logout() {
        // Only reports "logout" to the caller and closes; the actual sign-out is done by the
        // caller on receiving this result.
        Intent intent = new Intent();
        intent.putExtra("result", "logout");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share:
			// Builds the share dialog with separate listeners for moments and friend sharing, then
			// records an analytics event.
			WechatShareDialog shareDialog = new WechatShareDialog(this);
			shareDialog.setShareText("分享到微信");
			shareDialog.setMomentsClickListener(new ShareFriendCircleClickListener(this, shareDialog));
			shareDialog.setFriendClickListener(new ShareWechatClickListener(this, shareDialog));
			shareDialog.show();
            new UmengEvent("me_share_click").send();
			break;
		//进入新消息提醒设置
		case R.id.new_message_notify:
			startActivity(new Intent(this, SettingNewMessageNotifyActivity.class));
			break;
		case R.id.blacklist:
			startActivity(new Intent(this,BlackListActivity.class));
			break;
		case R.id.pen_us:
			// Opens a chat with the fixed feedback account id.
			ChatActivity.start(this, "feedbackadmin");
			break;
        case R.id.join_us:
            startActivity(new Intent(this, JoinUsActivity.class));
            new UmengEvent("me_joinus_click").send();
            break;
		case R.id.logout:
			logout();
			break;
		default:
			break;
		}
	}

}
