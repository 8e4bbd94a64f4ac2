/*
 * Share sheet that reads a URL, title and content, from extras or from a data URI, and hands them
 * to click listeners for sharing to a friend or to moments. The cancel button goes to
 * ShareCloseClickListener.
 */
package com.calvelin.doubledate.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;

public class WechatShareActivity extends BaseActivity {
	
	public static final String EXTRA_URL = "extra_url";
	public static final String EXTRA_TITLE = "extra_title";
	public static final String EXTRA_CONTENT = "extra_content";
	
	@Override
	protected void setup(Bundle savedInstanceState) {
		setContentView(R.layout.share_wechat_activity);
		
		String url = getIntent().getStringExtra(EXTRA_URL);
		String title = getIntent().getStringExtra(EXTRA_TITLE);
		
		String content = getIntent().getStringExtra(EXTRA_CONTENT);
		
		Uri uri = getIntent().getData();
		
		// A data URI replaces all three values, and a query parameter it lacks becomes null.
		if(uri != null) {
			url = uri.getQueryParameter("url");
			title = uri.getQueryParameter("title");
			content = uri.getQueryParameter("content");
		}
		
		// The {user_id} placeholder is filled with the current user's id, e.g. "a?u={user_id}"
		// becomes "a?u=42" for user 42.
		if(!TextUtils.isEmpty(url)) {
			url = url.replace("{user_id}", DemoApplication.getCurrentUserId());
		}
		
		findViewById(R.id.cancel_btn).setOnClickListener(new ShareCloseClickListener(this));
		findViewById(R.id.share_to_wechat_friend_iv).setOnClickListener(new WechatShareSessionClickListener(this, url, title, content));
		findViewById(R.id.share_to_wechat_moments_iv).setOnClickListener(new WechatShareTimelineClickListener(this, url, title, content));
		
	}
	
}
