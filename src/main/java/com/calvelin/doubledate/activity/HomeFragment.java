/*
 * Fragment for the home screen with three tabs. The official tab is a pull-to-refresh list of
 * OfficialActivity items under a banner carousel; CarouselHandler runs the carousel's auto scroll,
 * and VideoPlaybackHelper plays the fully visible video. The other two tabs swap
 * HomeActivityFragment or DoubleFragment into a child container. showTab keeps these in step,
 * stopping the carousel and the video when the list is hidden and pausing the double timeline when
 * it is not shown. onActivityResult chooses which list to reload after filtering, creating or
 * publishing.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.BannerBean;
import com.calvelin.doubledate.beans.HomeOfficialActivityRequestBean;
import com.calvelin.doubledate.beans.OfficialActivity;
import com.calvelin.doubledate.adapter.HomeOfficialActivityAdapter;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.AppUtils;
import com.calvelin.doubledate.views.DDVideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页: 顶部三个分页 (官方活动 / 邀约 / 双人). 官方活动页是带轮播图的列表, 邀约页和双人页是
 * 子 Fragment HomeActivityFragment 和 DoubleFragment.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

	private static final String TAG = "HomeFragment";

	/** 筛选条件, HomeActivityFilterActivity 写入, HomeActivityFragment 读取 */
	public static int genderFilter = 0;
	public static int addressFilter = 0;
	public static int sortFilter = 0;

	/** 轮播图当前的位置 */
	static int bannerPosition = 0;

	/**
	 * Request codes matched in onActivityResult; REQUEST_CREATE, REQUEST_PUBLISH and
	 * MainActivity.REQUEST_HOME share one branch.
	 */
	public static final int REQUEST_FILTER = 398;
	public static final int REQUEST_CREATE = 399;
	public static final int REQUEST_PUBLISH = 1398;

	/** 首页轮播图的位置 */
	private static final int BANNER_POSITION_HOME = 1;
	private static final int PAGE_SIZE = 20;

	/**
	 * Tab indexes, also used as positions in tabViews.
	 */
	private static final int TAB_OFFICIAL = 0;
	private static final int TAB_ACTIVITY = 1;
	private static final int TAB_DOUBLE = 2;

	ArrayList<OfficialActivity> activities;
	HomeOfficialActivityAdapter activityAdapter;

	PullToRefreshListView refreshListView;
	ListView listView;

	Handler bannerHandler;
	ViewPager bannerPager;
	View bannerIndicator;
	List<BannerBean> banners = new ArrayList<BannerBean>();
	/**
	 * Starts empty, so updateIndicator does nothing before banners are set up.
	 */
	ImageView[] indicators = new ImageView[0];
	private BannerPagerAdapter bannerAdapter;

	VideoPlaybackHelper videoPlayController;

	private TextView[] tabViews;
	private View filterButton;
	private View childContainer;
	/**
	 * Kept across view recreation, so onCreateView reopens the last tab shown.
	 */
	private int currentTab = TAB_OFFICIAL;

	private HomeActivityFragment activityFragment;
	private DoubleFragment doubleFragment;

	private boolean loading = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler reaches the fragment only through a WeakReference, so delayed carousel
		// messages do not keep it alive.
		bannerHandler = new CarouselHandler(new WeakReference<HomeFragment>(this));
		videoPlayController = new VideoPlaybackHelper(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home, container, false);

		tabViews = new TextView[3];
		tabViews[TAB_OFFICIAL] = (TextView) view.findViewById(R.id.tab_official);
		tabViews[TAB_ACTIVITY] = (TextView) view.findViewById(R.id.tab_activity);
		tabViews[TAB_DOUBLE] = (TextView) view.findViewById(R.id.tab_double);
		for (TextView tab : tabViews) {
			tab.setOnClickListener(this);
		}
		filterButton = view.findViewById(R.id.filter);
		filterButton.setOnClickListener(this);
		childContainer = view.findViewById(R.id.child_container);

		refreshListView = (PullToRefreshListView) view.findViewById(R.id.home_listview);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new HomeRefreshListener(this));
		listView = refreshListView.getRefreshableView();
		// The banner header is added before setAdapter, which older ListView versions require.
		listView.addHeaderView(createBannerView());
		// 适配器一开始就存在, 滚动监听器设置时就会读取它的数量
		if (activities == null) {
			activities = new ArrayList<OfficialActivity>();
		}
		// The list and the adapter are kept across view recreation, so rows already loaded come
		// back without a new request.
		if (activityAdapter == null) {
			activityAdapter = new HomeOfficialActivityAdapter(getActivity(), activities);
		}
		listView.setAdapter(activityAdapter);
		listView.setOnScrollListener(new HomeScrollListener(this));

		// Applies the remembered tab after the views exist, because showTab uses tabViews,
		// filterButton and the list.
		showTab(currentTab);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs once the host activity exists: banners first, then the first page of official
		// activities.
		setupBanners();
		loadActivities(false);
	}

	/**
	 * 轮播图: ViewPager 加底部的小圆点
	 */
	private View createBannerView() {
		FrameLayout bannerLayout = new FrameLayout(getActivity());
		// The height is two fifths of the screen width: a screen 1080 pixels wide gives 432.
		int height = getResources().getDisplayMetrics().widthPixels * 2 / 5;
		// Uses AbsListView layout params because this frame becomes a ListView header.
		bannerLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));

		bannerPager = new ViewPager(getActivity());
		bannerPager.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		bannerPager.addOnPageChangeListener(new HomePageChangeListener(this));
		bannerLayout.addView(bannerPager);

		LinearLayout indicatorLayout = new LinearLayout(getActivity());
		indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL);
		// Sits 8 dp above the bottom edge, converted to pixels with the display density.
		params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
		bannerLayout.addView(indicatorLayout, params);
		bannerIndicator = indicatorLayout;
		return bannerLayout;
	}

	private void setupBanners() {
		List<BannerBean> list = AppUtils.findBannersByPosition(BANNER_POSITION_HOME);
		banners = list == null ? new ArrayList<BannerBean>() : list;
		// The pager's parent is the frame built by createBannerView, so hiding it hides the whole
		// banner.
		View bannerLayout = (View) bannerPager.getParent();
		// With no banners the frame is hidden, and no dots, adapter or scrolling are set up.
		if (banners.size() == 0) {
			bannerLayout.setVisibility(View.GONE);
			return;
		}
		bannerLayout.setVisibility(View.VISIBLE);

		LinearLayout indicatorLayout = (LinearLayout) bannerIndicator;
		// Old dots are removed first, so a second call does not add a duplicate row of dots.
		indicatorLayout.removeAllViews();
		indicators = new ImageView[banners.size()];
		// Each dot is 6 dp square with half that as margin on each side; at density 3 that gives
		// 18 px dots spaced 18 px apart.
		int size = (int) (6 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < indicators.length; i++) {
			ImageView dot = new ImageView(getActivity());
			dot.setBackgroundResource(R.drawable.indicator_unchoose);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.leftMargin = size / 2;
			lp.rightMargin = size / 2;
			indicatorLayout.addView(dot, lp);
			indicators[i] = dot;
		}

		bannerAdapter = new BannerPagerAdapter(this, banners);
		bannerPager.setAdapter(bannerAdapter);
		// With a single banner the pager stays at page 0 and never auto scrolls.
		if (banners.size() > 1) {
			// 从中间开始, 使左右都能无限滑动
			int start = Integer.MAX_VALUE / 2;
			// Rounding down to a multiple of the banner count makes start the first banner: with 4
			// banners, 1073741823 becomes 1073741820.
			start -= start % banners.size();
			bannerPosition = start;
			bannerPager.setCurrentItem(start);
			// The start page is passed to the handler in arg1 with MSG_SET_POSITION.
			bannerHandler.sendMessage(android.os.Message.obtain(bannerHandler, CarouselHandler.MSG_SET_POSITION, start, 0));
		}
		// Dot 0 matches the start page, because start is a multiple of the banner count.
		updateIndicator(0);
		startBannerAutoScroll();
	}

	/**
	 * Marks only the dot at index as chosen; an index outside the range leaves every dot unchosen.
	 */
	void updateIndicator(int index) {
		for (int i = 0; i < indicators.length; i++) {
			indicators[i].setBackgroundResource(i == index ? R.drawable.indicator_choose : R.drawable.indicator_unchoose);
		}
	}

	void startBannerAutoScroll() {
		// With one banner or none there is nothing to scroll.
		if (banners.size() <= 1) {
			return;
		}
		// Pending scroll messages are removed first, so repeated calls from onResume and showTab
		// leave exactly one scheduled.
		bannerHandler.removeMessages(CarouselHandler.MSG_SCROLL);
		bannerHandler.sendEmptyMessageDelayed(CarouselHandler.MSG_SCROLL, CarouselHandler.SCROLL_DELAY_MS);
	}

	private void stopBannerAutoScroll() {
		// Guards against a call before onCreate has created the handler.
		if (bannerHandler != null) {
			bannerHandler.removeMessages(CarouselHandler.MSG_SCROLL);
		}
	}

	/**
	 * 加载官方活动, loadMore 为 true 时追加到列表后面
	 */
	public void loadActivities(boolean loadMore) {
		// A request is made only while the fragment is attached and its list view exists.
		if (getActivity() == null || refreshListView == null) {
			return;
		}
		HomeOfficialActivityRequestBean requestBean = new HomeOfficialActivityRequestBean();
		// Loading more continues from the number of rows held: with 20 loaded, the next request
		// asks for offset 20 and limit 20. A refresh starts at 0.
		requestBean.offset = loadMore && activities != null ? activities.size() : 0;
		requestBean.limit = PAGE_SIZE;
		requestBean.city = AppUtils.getCurrentCity();
		ApiRequestManager.fetchOfficialActivities(requestBean, new OfficialActivitiesPageCallback(this, loadMore));
	}

	/**
	 * 播放完整显示在列表中的第一个视频
	 */
	void playVisibleVideo(AbsListView view) {
		// Only the official tab plays video, and only once the list and adapter exist.
		if (view == null || activityAdapter == null || currentTab != TAB_OFFICIAL) {
			return;
		}
		int first = view.getFirstVisiblePosition();
		// Header rows shift child positions: with the banner as the first visible child, first 0
		// and one header give position -1, which is skipped.
		int headerCount = listView.getHeaderViewsCount();
		for (int i = 0; i < view.getChildCount(); i++) {
			View child = view.getChildAt(i);
			int position = first + i - headerCount;
			if (position < 0 || position >= activityAdapter.getCount()) {
				continue;
			}
			View videoView = child.findViewById(R.id.video);
			if (!(videoView instanceof DDVideoView)) {
				continue;
			}
			// A row cut off at the top or bottom of the list is not fully visible, so it is passed
			// over.
			if (child.getTop() < 0 || child.getBottom() > view.getHeight()) {
				continue;
			}
			OfficialActivity activity = activityAdapter.getActivity(position);
			// Only an item whose mediaType is "video" and whose mediaUrl is non-empty is played.
			if (activity != null && "video".equals(activity.mediaType) && activity.mediaUrl != null
					&& activity.mediaUrl.length() > 0) {
				videoPlayController.play((DDVideoView) videoView, position, activity.mediaUrl);
				// The first qualifying row wins; later rows are not examined.
				return;
			}
		}
		// When no fully visible video is found, any current playback stops.
		videoPlayController.stop();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tab_official) {
			showTab(TAB_OFFICIAL);
		} else if (id == R.id.tab_activity) {
			showTab(TAB_ACTIVITY);
		} else if (id == R.id.tab_double) {
			showTab(TAB_DOUBLE);
		} else if (id == R.id.filter) {
			// 结果由 MainActivity 转给 onActivityResult
			getActivity().startActivityForResult(new Intent(getActivity(), HomeActivityFilterActivity.class), REQUEST_FILTER);
		}
	}

	private void showTab(int tab) {
		currentTab = tab;
		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i].setSelected(i == tab);
		}
		// The filter button applies only to the activity tab.
		filterButton.setVisibility(tab == TAB_ACTIVITY ? View.VISIBLE : View.GONE);
		if (tab == TAB_OFFICIAL) {
			refreshListView.setVisibility(View.VISIBLE);
			childContainer.setVisibility(View.GONE);
			// Returning to the official list restarts the carousel and pauses the double timeline.
			startBannerAutoScroll();
			if (doubleFragment != null) {
				doubleFragment.pauseTimeLine();
			}
			return;
		}
		// Leaving the official list stops its video and its carousel before the list is hidden.
		videoPlayController.stop();
		stopBannerAutoScroll();
		refreshListView.setVisibility(View.GONE);
		childContainer.setVisibility(View.VISIBLE);

		FragmentTransaction trx = getChildFragmentManager().beginTransaction();
		Fragment child;
		if (tab == TAB_ACTIVITY) {
			// Each child fragment is created once and reused on every later switch.
			if (activityFragment == null) {
				activityFragment = new HomeActivityFragment();
			}
			child = activityFragment;
			// The double timeline is paused when the activity tab replaces it; switching to the
			// double tab pauses nothing.
			if (doubleFragment != null) {
				doubleFragment.pauseTimeLine();
			}
		} else {
			if (doubleFragment == null) {
				doubleFragment = new DoubleFragment();
			}
			child = doubleFragment;
		}
		trx.replace(R.id.child_container, child);
		// commitAllowingStateLoss keeps a tab switch made after the state is saved from throwing;
		// such a switch may then be lost on restore.
		trx.commitAllowingStateLoss();
		if (tab == TAB_ACTIVITY && !activityFragment.hasAdapter()) {
			// 第一次打开邀约页时加载
			getChildFragmentManager().executePendingTransactions();
			activityFragment.loadActivities(false);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only OK results reach the switch; a cancelled screen changes nothing.
		if (resultCode != android.app.Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case REQUEST_FILTER:
			// 筛选条件变了, 邀约页从头加载
			if (activityFragment != null && activityFragment.getView() != null) {
				// The activity tab is reloaded only while it has a view.
				activityFragment.loadActivities(false);
			}
			break;
		case REQUEST_CREATE:
		case REQUEST_PUBLISH:
		case MainActivity.REQUEST_HOME:
			// After creating or publishing, the double tab refreshes its timeline; otherwise the
			// activity tab reloads if it has a view, and failing that the official list reloads
			// from offset 0.
			if (currentTab == TAB_DOUBLE && doubleFragment != null) {
				doubleFragment.refreshTimeLine();
			} else if (activityFragment != null && activityFragment.getView() != null) {
				activityFragment.loadActivities(false);
			} else {
				loadActivities(false);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The carousel is restarted only when its list is the tab being shown.
		if (currentTab == TAB_OFFICIAL) {
			startBannerAutoScroll();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The carousel and the video both stop while the fragment is not in the foreground.
		stopBannerAutoScroll();
		videoPlayController.stop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (bannerHandler != null) {
			// A null token removes every pending message and callback, so nothing reaches the
			// fragment after it is destroyed.
			bannerHandler.removeCallbacksAndMessages(null);
		}
		if (doubleFragment != null) {
			// The double timeline is released here; on tab switches it is only paused.
			doubleFragment.releaseTimeLine();
		}
	}
}
