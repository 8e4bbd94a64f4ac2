/*
 * Shows a paged ranking of users with a girl tab and a boy tab; each fetch goes through
 * ApiRequestManager with gender code 2 for girls and 1 for boys. The logged-in user's cached
 * gender sets defaultGirlMode, which isUserReady compares with the selected tab. Replies go to
 * RankDataCallback with the append flag, pull-to-refresh goes through RankRefreshListener, and
 * rankList's size gives the offset for the next page.
 */
package com.calvelin.doubledate.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.beans.NormalReceiveBean;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.newbilityuser.NewbilityUser;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.DensityUtils;
import com.calvelin.doubledate.utils.LoginChecker;
import com.calvelin.doubledate.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class UserRankActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Entries per request; after two appended pages of 10 the next offset is 20.
	 */
	private final static int PAGE_SIZE = 10;
	
	private TextView girlTab;
	private TextView boyTab;
	
	/**
	 * Stays true when no user is logged in or cached; otherwise true only when the cached gender
	 * is 2.
	 */
	private boolean defaultGirlMode = true;
	
	private boolean girlSelected = true;
	
	private ListView listView;
	PullToRefreshListView refreshListView;
	
	private UserRankAdapter adapter;
	
	View emptyView;
	
	User user;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_user_rank);
		
		
		findViewById(R.id.back_im).setOnClickListener(this);
		findViewById(R.id.rule).setOnClickListener(this);
		
		setupStatusBar();
		
		if(LoginChecker.isLoggedIn()) {
			user = CacheUtils.getUser(DemoApplication.getCurrentUserId());
			if(user != null) {
				defaultGirlMode = (user.gender == 2);
			}
		}
		
		girlTab = (TextView) findViewById(R.id.girl);
		boyTab = (TextView) findViewById(R.id.boy);
		
		girlTab.setOnClickListener(this);
		boyTab.setOnClickListener(this);
		
		// The girl tab is always selected first, even when defaultGirlMode is false.
		girlTab.setSelected(true);
		boyTab.setSelected(false);
		girlSelected = true;
		
		refreshListView = (PullToRefreshListView) findViewById(R.id.ptr_lv);
		
		listView = refreshListView.getRefreshableView();
		
		emptyView = findViewById(R.id.empty_view);
		// The list starts hidden and the empty view shown.
		emptyView.setVisibility(View.VISIBLE);
		
		refreshListView.setVisibility(View.GONE);
		
		rankList = new ArrayList<NewbilityUser>();
		
		adapter = new UserRankAdapter(this);
		listView.setAdapter(adapter);
		
		loadRank(false);
		
		refreshListView.setOnRefreshListener(new RankRefreshListener(this));
	}
	
	/**
	 * True only when the selected tab is the user's own gender tab and a cached user exists; e.g.
	 * a user whose gender is not 2, viewing the girl tab, gets false.
	 */
	final boolean isUserReady() {
		if(girlSelected != defaultGirlMode) {
			return false;
		}
		
		if(user != null) {
			return true;
		}
		
		return false;
	}
	
	List<NewbilityUser> rankList;
	
	/**
	 * append = true continues from rankList.size() and passes isUserReady as false; append = false
	 * starts at offset 0 and passes the current isUserReady result to the callback.
	 */
	void loadRank(final boolean append) {
		int offset = 0;
		
		boolean isUserReady = false;
		
		if(append) {
			offset = rankList.size();
		} else {
			isUserReady = isUserReady();
		}
		
		ApiRequestManager.fetchNewbilityUsers(offset, PAGE_SIZE, girlSelected ? 2 : 1, new RankDataCallback(this, append, isUserReady));
	}
	
	NormalReceiveBean receiveBean;
	
	/**
	 * Redraws through the existing adapter and only builds and attaches a new one when none
	 * exists.
	 */
	final void refreshList() {
		if(adapter != null) {
			adapter.notifyDataSetChanged();
		} else {
			adapter = new UserRankAdapter(this);
			listView.setAdapter(adapter);
		}
	}
	
	/**
	 * From API 19 the layout draws under the status bar: a transparent bar from Lollipop, the
	 * translucent flag on KitKat. The top image then gets a minimum height of status bar plus 50
	 * dp so it covers the bar area; below KitKat nothing changes.
	 */
	private void setupStatusBar() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				getWindow().setStatusBarColor(Color.TRANSPARENT);
			} else {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			}
			
			int statusBarHeight = DensityUtils.getStatusBarHeight();
			
			int buttonBarHeight = DensityUtils.dpToPx(50.0f);
			
			View topBg = findViewById(R.id.top_img);
			
			topBg.setMinimumHeight(statusBarHeight + buttonBarHeight);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.back_im:
			finish();
			break;
			
		case R.id.girl:
			// Tapping the tab that is already selected returns without reloading.
			if(girlSelected) return;
			
			girlSelected = true;
			
			girlTab.setSelected(true);
			boyTab.setSelected(false);
			
			loadRank(false);
			break;
			
		case R.id.boy:
			if(!girlSelected) return;
			
			girlSelected = false;
			
			girlTab.setSelected(false);
			boyTab.setSelected(true);
			
			loadRank(false);
			
			new UmengEventV2("list_man_click").send();
			break;
			
		case R.id.rule:
			new UmengEventV2("list_rule_click").send();
			WebViewActivity.start(this, "http://link.example/rank-rule", "DoubleDate男神女神榜规则", null);
			break;
		}
	}

}
