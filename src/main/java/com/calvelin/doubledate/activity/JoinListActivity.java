/*
 * Shows the sign-ups for one activity and switches the title bar between a normal mode and a
 * selected-row mode. The activity ID comes from an intent extra or from the "activity_id" query
 * parameter of a link. The list is fetched from the server into joinList, and the callback fills
 * it; helper listeners then call refreshData and refreshTitleBar.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.activityjoin.ActivityJoinBase;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.views.TopTitleBarView;

import java.util.ArrayList;
import java.util.List;

public class JoinListActivity extends BaseActivity {
	private static final String EXTRA_ACTIVITY_ID = "extra_activity_id";
	
	private ListView listView;
	private TopTitleBarView titleBar;
	
	String activityId;
	List<ActivityJoinBase> joinList;
	BaseAdapter joinListAdapter;
	
	/**
	 * -1 means no row is selected; refreshTitleBar picks the title-bar mode from this value.
	 */
	int selectedPosition = -1;
	
	/** A negative value hides the action buttons of every row. */
	int actionState = 0;
	
	View emptyView;
	
	ProgressDialog progressDialog;
	
	boolean isLoading = false;
	
	public static void start(Activity activity, String activityId) {
		Intent intent = new Intent(activity, JoinListActivity.class);
		intent.putExtra(EXTRA_ACTIVITY_ID, activityId);
		activity.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_list);
		
		emptyView = findViewById(R.id.empty_view);
		
		Intent intent = getIntent();
		if (intent != null) {
			activityId = intent.getStringExtra(EXTRA_ACTIVITY_ID);
			
			// The link parameter is read only when the extra is absent or empty, so an explicit
			// extra always wins.
			if (TextUtils.isEmpty(activityId) && intent.getData() != null) {
				activityId = intent.getData().getQueryParameter("activity_id");
			}
		}
		
		if (TextUtils.isEmpty(activityId)) {
			// The empty view is shown, but setup and the fetch still go ahead with the empty ID.
			showEmptyView();
		}
		
		listView = (ListView) findViewById(R.id.list);
		joinList = new ArrayList<ActivityJoinBase>(); 
		joinListAdapter = new JoinListAdapter(this);
		listView.setAdapter(joinListAdapter);
		
		titleBar = (TopTitleBarView) findViewById(R.id.title);
		titleBar.setOnRightBtnClickListener(new JoinListDetailClickListener(this));
		
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在加载报名列表...");
		progressDialog.setCancelable(false);
		
		loadJoinList();
	}
	
	final void showEmptyView() {
		emptyView.setVisibility(View.VISIBLE);
	}
	
	final void loadJoinList() {
		progressDialog.show();
		// The list is cleared and the adapter notified before the request, so old rows disappear
		// while the progress dialog is up.
		joinList.clear();
		joinListAdapter.notifyDataSetChanged();
		
		ApiRequestManager.fetchJoinList(activityId, new JoinListLoadCallback(this));
	}
	
	/**
	 * Reloads the list after a join changed state.
	 */
	final void refreshData() {
		loadJoinList();
	}
	
	final void refreshTitleBar() {
		if (joinListAdapter != null) {
			joinListAdapter.notifyDataSetChanged();
		}
		
		// With no selection, the right button is shown, back style 1 is used and no custom back
		// listener is set; with a selection, the right button is hidden and back runs the filter
		// listener.
		if (selectedPosition < 0) {
			titleBar.getRightBtn().setVisibility(View.VISIBLE);
			titleBar.setBackBtnStyle(1);
			titleBar.setOnBackBtnClickListener(null);
		} else {
			titleBar.getRightBtn().setVisibility(View.GONE);
			titleBar.setBackBtnStyle(0);
			titleBar.setOnBackBtnClickListener(new JoinListFilterClickListener(this));
		}
	}
}
