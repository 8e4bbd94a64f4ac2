/*
 * Hosts a FindChannelFragment that lists moments or joined activities for one user. The load type
 * and user id come from intent extras, or from a user_id query parameter when the intent carries a
 * data URI. The type then picks the title and the fragment's type string, and the user id is
 * passed to the fragment.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.views.TopTitleBarView;

public class UserMomentsActivity extends BaseActivity {
	
	public static int LOAD_TYPE_NONE = 0;
	public static int LOAD_TYPE_SELF = 1;
	public static int LOAD_TYPE_OTHER = 2;
	public static int LOAD_TYPE_JOINED = 3;
	
	public static String EXTRA_LOAD_TYPE = "load_type";
	public static String EXTRA_USER_ID = "user_id";
	
	public static void start(Activity activity, int loadType, String userId) {
		Intent intent = new Intent(activity, UserMomentsActivity.class);
		intent.putExtra(EXTRA_LOAD_TYPE, loadType);
		intent.putExtra(EXTRA_USER_ID, userId);
		activity.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		int loadType = LOAD_TYPE_NONE;
		String userId = null;
		
		if(getIntent() != null) {
			
			loadType = getIntent().getIntExtra(EXTRA_LOAD_TYPE, LOAD_TYPE_NONE);
			userId = getIntent().getStringExtra(EXTRA_USER_ID);
			
			Uri data = getIntent().getData();
			
			// A data URI overrides both extras: its user_id sets the type to self when it matches
			// the current user and to other otherwise, including when the parameter is missing.
			if(data != null) {
				
				userId = data.getQueryParameter("user_id");
				
				if(!TextUtils.isEmpty(userId) && userId.equals(DemoApplication.getCurrentUserId())) {
					loadType = LOAD_TYPE_SELF;
				} else {
					loadType = LOAD_TYPE_OTHER;
				}
				
			}
		}
		
		
		// Without a user id or a type the method returns before setContentView, so the activity
		// stays open with no layout.
		if(TextUtils.isEmpty(userId) || loadType == LOAD_TYPE_NONE) {
			return;
		}
		
		// A caller may pass LOAD_TYPE_OTHER for the current user and still get the self title.
		if(loadType == LOAD_TYPE_OTHER && userId.equals(DemoApplication.getCurrentUserId())) {
			loadType = LOAD_TYPE_SELF;
		}
		
		setContentView(R.layout.activity_user_moments);
		
		TopTitleBarView topTitleBarView = (TopTitleBarView) findViewById(R.id.top_bar);
		
		FindChannelFragment fragment = new FindChannelFragment();
		
		// A type outside the three known values passes the check above but sets no title and no
		// fragment type.
		if(loadType == LOAD_TYPE_SELF) {
			topTitleBarView.setTitle("晒照及邀约");
			fragment.setType("moment");
		} else if(loadType == LOAD_TYPE_OTHER) {
			topTitleBarView.setTitle("Ta的晒照及邀约");
			fragment.setType("moment");
			
		} else if(loadType == LOAD_TYPE_JOINED) {
			topTitleBarView.setTitle("报名的邀约");
			
			fragment.setType("joined_activities");
		}
		
		fragment.setUserId(userId);
		
		getSupportFragmentManager().beginTransaction()
			.replace(R.id.container, fragment)
			.commit();
	}
}
