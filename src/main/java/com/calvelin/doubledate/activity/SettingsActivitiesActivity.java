/*
 * Shows a list of activities that a user launched or joined, and loads them through ActivityApi
 * each time the screen resumes. onCreate reads the list type and user id from the intent. When the
 * intent carries a data URI, the user id comes from its user_id query parameter instead. onCreate
 * then picks the title and the target user, falling back to the current user. A loading dialog is
 * shown before the layout is set and is closed through dismissLoading, which onPause calls. The
 * adapter starts bound to an empty id list, and the load callbacks receive this activity.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.HomeLoadImageAdapter;
import com.calvelin.doubledate.manager.ActivityApi;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivitiesActivity extends BaseActivity implements View.OnClickListener{
	public static int TYPE_LAUNCHED = 0;
	public static int TYPE_JOINED = 1;
	public static String EXTRA_TYPE = "load_activities";
	public static String EXTRA_OTHER_USER_ID = "other_users_id";
	private String userId ;
	private String title;
	private String targetUserId;
	private TextView titleView;
	private boolean isOwnList = true;
	private ImageButton backButton;
	private ListView activitiesList;
	List<String> activityIds;
	private ProgressDialog loadingDialog;
    HomeLoadImageAdapter adapter;
    private Uri dataUri;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("正在加载...");
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		
    	setContentView(R.layout.settings_activities_activity);
		backButton = (ImageButton) findViewById(R.id.back_im);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_tv);
		activitiesList = (ListView) findViewById(R.id.settings_activities_lv);
		activitiesList.setEmptyView(findViewById(R.id.empty_view));
		if (getIntent() != null) {
			// A missing extra counts as TYPE_LAUNCHED; any other value selects the joined list.
			isOwnList = getIntent().getIntExtra(EXTRA_TYPE, TYPE_LAUNCHED) == TYPE_LAUNCHED;
			userId = getIntent().getStringExtra(EXTRA_OTHER_USER_ID);
			dataUri = getIntent().getData();
			// A data URI overrides the user id extra. Example: a URI with user_id=42 and no extras
			// gives isOwnList true and the "TA" launched title, and loads the created activities
			// of user 42.
			if (dataUri != null) {
				userId = dataUri.getQueryParameter("user_id");
			}
		}
		if (isOwnList) {
			title = "发起的活动";
		} else {
			title = "参加的活动";
		}
		if (dataUri != null) {
			title = "TA发起的活动";
		}
		if (userId != null) {
			targetUserId = userId;
		} else {
			targetUserId = DemoApplication.getCurrentUserId();
		}
		titleView.setText(title);
        activityIds = new ArrayList<String>();
        adapter = new HomeLoadImageAdapter(this, activityIds);
        activitiesList.setAdapter(adapter);
		
	}
	/**
	 * Skips dismissal while the activity is finishing and allows a dialog that is null or already
	 * hidden, so it can be called more than once.
	 */
	final void dismissLoading() {
		if (!isFinishing()) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	private void loadActivities() {
		if (isOwnList) {
			ActivityApi.loadCreatedActivities(targetUserId, new LoadCreatedActivitiesCallback(this));
		} else {
			ActivityApi.loadJoinedActivities(targetUserId, new LoadJoinedActivitiesCallback(this));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate refreshes the list every time the screen returns to
		// the foreground.
		loadActivities();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		dismissLoading();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.back_im:
			finish();
			break;
		}
	}
}
