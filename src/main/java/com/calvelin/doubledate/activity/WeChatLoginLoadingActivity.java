/*
 * Loading screen that sends a code passed in the intent to ApiRequestManager.fetchUserByCode, with
 * WeChatLoginCallback handling the reply. A missing intent or an empty code closes the screen
 * before any layout is set.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.manager.ApiRequestManager;

public class WeChatLoginLoadingActivity extends BaseActivity {

	private static final String EXTRA_CODE = "extra_code";
	
	public static void start(Activity activity, String code) {
		Intent intent = new Intent(activity, WeChatLoginLoadingActivity.class);
		intent.putExtra(EXTRA_CODE, code);
		activity.startActivity(intent);
	}
	
	private static final int REQUEST_CODE_LOGIN = 0x1000;
	private static final int REQUEST_CODE_FAILED = 0x1001;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		
		if(intent == null) {
			finishWithError(REQUEST_CODE_FAILED, null);
			return;
		}
		
		String code = intent.getStringExtra(EXTRA_CODE);
		
		if(TextUtils.isEmpty(code)) {
			finishWithError(REQUEST_CODE_FAILED, null);
			return;
		}
		
		setContentView(R.layout.activity_wechat_loading);
		
		ApiRequestManager.fetchUserByCode(code, new WeChatLoginCallback(this));
	}
	
	/**
	 * The login request failed; its error was already shown, so the screen closes.
	 */
	final void handleLoginError() {
		finishWithError(REQUEST_CODE_FAILED, null);
	}

	/**
	 * Ignores both the error code and the data, so every error path simply finishes the activity.
	 */
	private void finishWithError(int errorCode, Object data) {
		finish();
	}
}
