/*
 * Hosts a FindPhotoFragment that shows one user's photo feed; the screen is opened through launch,
 * with the user id as an extra. onCreate sets up the fragment with the "user" feed type, that id
 * as channel id and channel titles turned on, then places it in the container. The title changes
 * when the feed is the current user's own, and activity results are passed on to the fragment.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;

public class UserPhotoActivity extends BaseActivity {
	public static final String EXTRA_USER_ID = "extra_user_id";
	FindPhotoFragment photoFragment;
	public static void launch(Activity context, String userId) {
		Intent intent = new Intent(context, UserPhotoActivity.class);
		intent.putExtra(EXTRA_USER_ID, userId);
		context.startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_photo);
		String userId = getIntent().getStringExtra(EXTRA_USER_ID);
		Bundle bundle = new Bundle();
		bundle.putBoolean("showChannelTitle", true);
		photoFragment = (FindPhotoFragment) Fragment.instantiate(this,
				FindPhotoFragment.class.getName(), bundle);
		photoFragment.setFeedType("user");
		photoFragment.setChannelId(userId);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, photoFragment).commit();
		findViewById(R.id.back_im).setOnClickListener(new UserPhotoBackClickListener(this));
		// The user id extra is required, because equals is called on it directly.
		if(userId.equals(DemoApplication.getCurrentUserId())){
			((TextView)findViewById(R.id.title)).setText("我的动态");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// photoFragment is always set in onCreate, so every result reaches the fragment after the
		// activity's own handling.
		photoFragment.onActivityResult(requestCode, resultCode, data);
	}
}
