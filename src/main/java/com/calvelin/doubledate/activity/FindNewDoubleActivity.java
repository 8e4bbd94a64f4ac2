/*
 * Shows a paged timeline list with pull to refresh. onCreate loads the first page and then
 * attaches the refresh listener. loadData either restarts from offset 0 or continues from
 * loadOffset, in pages of PAGE_SIZE, which is 10. The loaded page goes to TimeLineLoadCallback
 * along with the isLoadMore flag.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.FindNewDoubleAdapter;
import com.calvelin.doubledate.beans.TimeLineBean;
import com.calvelin.doubledate.manager.ActivityApi;

import java.util.List;

public class FindNewDoubleActivity extends BaseActivity {

	PullToRefreshListView refreshListView;
	ListView listView;
	FindNewDoubleAdapter listAdapter;
	List<TimeLineBean> timeLines;
	boolean isLoading = false;
	int loadOffset = 0;
	private static final int PAGE_SIZE = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_new_double);

		ImageButton btn = (ImageButton) findViewById(R.id.back_im);
		btn.setOnClickListener(new BackClickListener(FindNewDoubleActivity.this));

		refreshListView = (PullToRefreshListView) findViewById(R.id.find_new_double_lv);
		listView = refreshListView.getRefreshableView();

		loadData(false);
		refreshListView.setOnRefreshListener(new RefreshListener(this));
	}

	/**
	 * A reload resets loadOffset to 0 and requests from 0. A load-more requests from the stored
	 * loadOffset.
	 */
	public void loadData(final boolean isLoadMore) {
		int offset = 0;
		if (isLoadMore) {
			offset = loadOffset;
		} else {
			loadOffset = 0;
		}

		ActivityApi.getTimeLines(offset, PAGE_SIZE,
				new TimeLineLoadCallback(FindNewDoubleActivity.this, isLoadMore));
	}
}
