/*
 * Lists the ongoing activities of the pair passed as a Relation extra. start supplies the
 * Relation, and onCreate reads it and sets the title. Every onResume reloads the list through
 * GroupRoomLoader and builds a fresh adapter; an empty result opens a dialog leading to activity
 * creation. onResume starts and onPause stops the countdowns of the DoubleActivityDetailItemLayout
 * rows currently laid out.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.HomeActivity;
import com.calvelin.doubledate.beans.Relation;
import com.calvelin.doubledate.network.BaseRequest;
import com.calvelin.doubledate.network.GroupRoomLoader;
import com.calvelin.doubledate.views.DoubleActivityDetailItemLayout;

import java.util.List;

public class DoubleActivitiesActivity extends BaseActivity implements
		OnClickListener {
	public static final String EXTRA_RELATION = "extra_relation";

	private ImageButton backButton;
	private TextView titleView;

	ListView activitiesList;
	List<HomeActivity> activities;
	DoubleActivitiesAdapter adapter;

	private String title;
	Relation relation;

	View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	public static void start(Activity activity, Relation relation) {
		Intent intent = new Intent(activity, DoubleActivitiesActivity.class);
		intent.putExtra(EXTRA_RELATION, relation);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_activities_activity);

		backButton = (ImageButton) findViewById(R.id.back_im);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_tv);

		activitiesList = (ListView) findViewById(R.id.settings_activities_lv);

		if (getIntent() != null) {
			// relation is dereferenced just below, so callers must supply the Relation extra, as
			// start does.
			relation = getIntent().getParcelableExtra(EXTRA_RELATION);
		}
		// The title is set only when the relation has a rid; otherwise the layout's default title
		// remains.
		if (!TextUtils.isEmpty(relation.rid)) {
			title = "Ta俩的活动";
			titleView.setText(title);
		}

	}

	private void loadActivities() {
		// Runs on every resume: a non-empty result replaces activities and the adapter, a null or
		// empty one shows the dialog, and errors leave the current list as it is.
		GroupRoomLoader.loadDoubleActivities(relation.rid,
				DemoApplication.getCurrentUserId(), new BaseRequest.BaseHandler<List<HomeActivity>>() {
					@Override
					public void onSuccess(List<HomeActivity> events) {
						if (events != null && events.size() > 0) {
							activities = events;
							adapter = new DoubleActivitiesAdapter(DoubleActivitiesActivity.this,
									events);
							activitiesList.setAdapter(adapter);
						}else{
							showNoActivityDialog();
						}
					}

					@Override
					public void onError(String errorMsg) {

					}
				});
	}

	final void showNoActivityDialog() {
		final DDAlertDialog alertDialog = new DDAlertDialog(this);
		alertDialog.setCallback(new DDAlertDialog.Callback(){
			@Override
			public void onLeftBtnClicked() {
			}

			@Override
			public void onRightBtnClicked() {
				// Gender 0 maps to 1 and any other gender to 2 for ShareHomeActivity; the screen
				// then closes.
				ShareHomeActivity.start(DoubleActivitiesActivity.this,
						relation.gender == 0 ? 1 : 2);
				alertDialog.dismiss();
				finish();
			}
		});
		alertDialog.setTitleText("悄悄告诉你");
		alertDialog.setMessageText("你没有进行中的活动!");
		alertDialog.setSingleButtonText("去创建活动");
		alertDialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The load replies asynchronously, so the loop below reaches only rows already shown, not
		// those of the adapter the load installs.
		loadActivities();
		for (int i = 0; i < activitiesList.getChildCount(); i++) {
			DoubleActivityDetailItemLayout layout = (DoubleActivityDetailItemLayout) activitiesList.getChildAt(i);
			if(layout != null){
				layout.startCountdown();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// getChildAt covers only rows currently laid out, so only their countdowns stop.
		for (int i = 0; i < activitiesList.getChildCount(); i++) {
			DoubleActivityDetailItemLayout layout = (DoubleActivityDetailItemLayout) activitiesList.getChildAt(i);
			if(layout != null){
				layout.stopCountdown();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_im:
			finish();
			break;
		default:
			break;
		}
	}
}
