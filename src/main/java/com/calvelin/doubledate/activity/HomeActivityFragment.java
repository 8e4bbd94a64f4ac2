/*
 * Shows the paged home list of activities in a pull-to-refresh list, with an optional banner above
 * it. Pulling down calls loadActivities(false), which reloads from offset 0. Scrolling to the
 * exact bottom calls loadActivities(true), which appends from offset, and isLoading stops a second
 * page request while one is running. Queries are built from HomeFragment's static filter fields.
 * With the same-city filter, the first onResume gets a location: a last known fix loads by city
 * through loadHomeData, and otherwise a new fix's listener stores the city and reloads.
 * refreshCounts copies comment and like counts from CacheUtils into the rows near the visible
 * range.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.HomeLoadImageAdapter;
import com.calvelin.doubledate.api.ApiException;
import com.calvelin.doubledate.beans.HomeActivity;
import com.calvelin.doubledate.db.ActivityQuery;
import com.calvelin.doubledate.db.FilterType;
import com.calvelin.doubledate.db.SortType;
import com.calvelin.doubledate.manager.BannerRepository;
import com.calvelin.doubledate.manager.GroupRoomAsync;
import com.calvelin.doubledate.manager.GroupRoomLoader;
import com.calvelin.doubledate.manager.BaiduLocationManager;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.ImageUtils;
import com.calvelin.doubledate.utils.DDLog;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeActivityFragment extends Fragment{
	private static final String TAG = "HomeActivityFragment";
	
	PullToRefreshListView pullListView;
	ListView listView;
	HomeLoadImageAdapter adapter;

	/**
	 * Number of items received so far, sent as the query offset for the next page.
	 */
	int offset = 0;	
	/**
	 * Set when a load starts and cleared in its callback on success or failure; the scroll
	 * listener checks it so page requests do not stack.
	 */
	boolean isLoading = false;
	List<HomeActivity> activities;
	
	private BaiduLocationManager locationHelper;
	BDLocation location;
	String city;
	private BDLocationListener locationListener;
	
	private boolean firstLoad = true;
	
	public static boolean needRefresh = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		DDLog.debug("dev","HomeActivityFragmentonCreate");
		super.onCreate(savedInstanceState);
		locationHelper = BaiduLocationManager.getInstance();
	}
	
	private static final int PAGE_SIZE = 20;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		DDLog.debug("dev","HomeActivityFragmentonCreateView");
		View view = inflater.inflate(R.layout.fragment_home_child,container,false);
		
		
		pullListView = (PullToRefreshListView) view.findViewById(R.id.home_listview);
		// Adapters and the touch and scroll listeners go on the inner ListView; the wrapper
		// handles the pull gesture.
		listView = pullListView.getRefreshableView();
		
		pullListView.setOnRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				loadActivities(false);
			}
		});
		
		//控制冲列表中选中哪个可视item点进去的
		listView.setOnTouchListener(new OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        lastTouchY = event.getY();
		        return false;
		    }
		});
		
		listView.setOnScrollListener(new OnScrollListener() {
		    @Override
		    public void onScrollStateChanged(AbsListView view, int scrollState) {
		        // Empty required by interface
		    }
		 
		    @Override
		    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		        View firstVisView = listView.getChildAt(0);
		        View lastVisView = listView.getChildAt(listView.getChildCount()-1);
		 
		        // Pixel-exact test: the last child's bottom must equal the wrapper's height and
		        // the adapter's last row must be the last visible one. With 20 rows, row 19
		        // sitting flush at the bottom triggers the next page.
		        if (!isLoading && lastVisView != null && lastVisView.getBottom() == pullListView.getHeight() &&
		            listView.getAdapter().getCount() -1 == listView.getLastVisiblePosition()) {
		            // The bottom of the last visible child is at the bottom of our ListView
		        	loadActivities(true);
		        } else if (firstVisView != null && firstVisView.getTop() == pullListView.getPaddingTop() &&
		                   0 == listView.getFirstVisiblePosition()) {
		            // The top of the first visible child is at the top of our ListView
		        }
		 
		    }
		});
		
		// setupBanner reads whatever values BannerRepository holds at the moment it runs.
		BannerRepository.getInstance().fetchBanner(1,0, DemoApplication.getAppContext());
		
		setupBanner(view);
		
		return view;
	}
	
	private void setupBanner(final View view){
		String  imgUrl = BannerRepository.getImageUrl();
		final String  groupId = BannerRepository.getGroupId();
		final String url = BannerRepository.getUrl();
		
		// The banner needs an image and at least one target, a url or a group id; otherwise the
		// whole banner layout is hidden. A group id alone shows the banner, but a tap then opens
		// nothing, since the click handler only acts on url.
		if(TextUtils.isEmpty(imgUrl) || (TextUtils.isEmpty(url) && TextUtils.isEmpty(groupId))){
			view.findViewById(R.id.banner_layout).setVisibility(View.GONE);
			return;
		}
		
		view.findViewById(R.id.banner_layout).setVisibility(View.VISIBLE);
		ImageUtils.loadImage( (SimpleDraweeView)view.findViewById(R.id.banner),imgUrl,ImageSize.SIZE_DEFAULT,false);
		
		view.findViewById(R.id.banner_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Looked up again from the root because v here is the close button itself.
				View v1 = view.findViewById(R.id.banner_layout);
				v1.setVisibility(View.GONE);
			}
		});
		
		view.findViewById(R.id.banner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(!TextUtils.isEmpty(url)){
            		  Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            		  startActivity(browserIntent);
            	}
            }
        });

	}
	
	/**
	 * 按同城和时间加载活动
	 */
	public void loadHomeData(){
		// Builds a same-city, newest-first query with no offset, gender or user filter choices;
		// the result replaces activities and the adapter outright.
		ActivityQuery query = new ActivityQuery();
		query.setFilter(FilterType.CITY,city);
		query.setSort(SortType.TIME);
		GroupRoomLoader.load(query, new GroupRoomAsync() {
			@Override
			public void onPreExecute() {}
			@Override
			public void onFinished(List<HomeActivity> list, ApiException ex) {
				if(ex == null){
					activities = new ArrayList<HomeActivity>(list);
					adapter = new HomeLoadImageAdapter(getActivity(), new ArrayList<String>(Collections.singletonList("recommend_partner")));
					adapter.setData(list);
					listView.setAdapter(adapter);
				}
			}
		});
	}
	
	/**
	 * True once a load callback has created the adapter.
	 */
	public boolean hasAdapter(){
		return adapter != null;
	}
	
	/**
	 * 加载活动列表
	 */
	int loadedCount;
	/**
	 * loadMore true continues from offset; false resets offset to 0 and replaces the adapter.
	 * Address 1 sends the current city. Any addressFilter outside 0 to 2 leaves the query filter
	 * unset.
	 */
	public void loadActivities(final boolean loadMore){
		isLoading = true;
		int filter = 0;
		// filter is the offset sent with the query: the running offset when paging, 0 for a fresh
		// load.
		if(loadMore) filter = offset;
		else{
			offset = 0;
			filter = 0;
		}
		ActivityQuery query = new ActivityQuery();
		query.setOffset(filter);
		if(HomeFragment.sortFilter == 0){
			query.setSort(SortType.HOT);
		}else{
			query.setSort(SortType.TIME);
		}
		
		if(HomeFragment.genderFilter == 0){
			query.setAnyGender(true);
		}else{
			query.setAnyGender(false);
		}
		
		switch (HomeFragment.addressFilter) {
			case 0:
				query.setFilter(FilterType.ALL,null);
				break;
			case 1:
				query.setFilter(FilterType.CITY,AppUtils.getCurrentCity());
				break;
			case 2:
				query.setFilter(FilterType.UNIVERSITY,null);
				break;
			default:
				break;
		}
		GroupRoomLoader.load(query, new GroupRoomAsync() {
			@Override
			public void onPreExecute() {
				
			}
			@Override
			public void onFinished(List<HomeActivity> list, ApiException ex) {
				if(ex == null){
					pullListView.setMode(Mode.BOTH);
					if(loadMore){
						// offset grows by the page size, e.g. two pages of 20 make it 40 for the
						// third request. Only the new page is passed to setData. Append mode needs
						// an earlier fresh load, since it adds to activities and uses the existing
						// adapter.
						offset += list.size();
						activities.addAll(list);
						adapter.setData(list);
					}else{
						// A fresh load resets offset to 0 before the request, so offset ends up
						// equal to this page's size.
						offset += list.size();
						activities = new ArrayList<HomeActivity>(list);
						adapter = new HomeLoadImageAdapter(getActivity(), new ArrayList<String>(Collections.singletonList("recommend_partner")));
					adapter.setData(list);
						listView.setAdapter(adapter);
					}
				}
				// Runs on failure too, so an error still ends the loading state and the refresh
				// spinner.
				isLoading = false;
				pullListView.onRefreshComplete();
				pullListView.setMode(Mode.PULL_FROM_START);
			}
		});
	}
	
	/**
	 * Written by the list's touch listener with the latest touch y; -1 until the first touch.
	 */
	float lastTouchY = -1;
	
	/** 列表是否在滑动 */
	boolean isScrolling  = false;
	/**
	 * 刷新可见项的评论数和点赞数
	 * 
	 */
	public void refreshCounts(){
		// This covers one row above the first visible row up to, but not including, the last
		// visible row, e.g. visible 5..9 updates 4..8. Indexes outside activities are skipped.
		// CacheUtils must hold every activity in that range.
		int pos_start = listView.getFirstVisiblePosition();
		int pos_end = listView.getLastVisiblePosition();
		
		int start = 0;
		
		start = pos_start > 0? pos_start - 1:pos_start;
		
		for(int i = start ;i< pos_end;i++){
			
			if(i >= 0 && i < activities.size()){
				HomeActivity ac = activities.get(i);
				ac.commentNumber = CacheUtils.getHomeActivity(ac.aid).commentNum;
				ac.likeNum = CacheUtils.getHomeActivity(ac.aid).likeNum;
			}
		}
		// The whole list is passed back and the adapter redraws everything, not just the updated
		// rows.
		adapter.setData(activities);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onResume() {
		DDLog.debug("dev","HomeActivityFragmentonResume");
		super.onResume();
		// Location setup happens only for the same-city filter and only on the first resume. Later
		// resumes, and other filters, load nothing here.
		if(HomeFragment.addressFilter == 1){
			if(firstLoad){
				firstLoad = false;
				location = locationHelper.getLastLocation();
				if(location == null){
					// The client is initialised with the application context of the parent
					// fragment's activity, so this fragment must be nested inside a parent
					// fragment.
					locationHelper.init(getParentFragment().getActivity().getApplicationContext());
					locationListener = new BDLocationListener() {
						
						@Override
						public void onReceiveLocation(BDLocation arg0) {
							// A null fix is ignored. A non-null fix records the city and does a
							// fresh load, and that load takes its city from AppUtils rather than
							// from this field.
							if(arg0 == null ) return;
							city = arg0.getCity();
							loadActivities(false);
						}
					};
					locationHelper.registerListener(locationListener);
					locationHelper.start();
				}else{
					// With a last known fix, its city drives loadHomeData directly, without
					// waiting for a new fix.
					city = location.getCity();
					loadHomeData();//根据位置加载数据
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The location client outlives the fragment, so its listener goes with the fragment.
		if (locationListener != null) {
			locationHelper.unregisterListener(locationListener);
		}
	}
}
