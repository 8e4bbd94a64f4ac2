/*
 * Shows one photo feed list inside the channel pager. The host calls setFeedType, setChannelId and
 * setBanner before the fragment attaches. The feed type picks the loader: the latest and hot tab
 * titles select those feeds, and any other value loads user photos. Each load-more starts at the
 * number of photos already held, and showPhotos either replaces or appends the page. feedType and
 * channelId are saved with the instance state, but the banner is not, so a recreated fragment has
 * no banner header.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.FindPhotoAdapter;
import com.calvelin.doubledate.beans.PhotoChannelBanner;
import com.calvelin.doubledate.manager.ActivityApi;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.MainHandler;

import java.util.ArrayList;
import java.util.List;

public class FindPhotoFragment extends Fragment {

	PullToRefreshListView refreshListView;
	ListView listView;
	List<String> photoUrls;
	FindPhotoAdapter photoAdapter;

	private static final int PAGE_SIZE = 10;
	public static final String EXTRA_USER_TYPE = "user";
	public static final String EXTRA_SHOW_CHANNEL_TITLE = "showChannelTitle";

	View emptyView;
	String feedType;

	private static final float DEFAULT_RATIO = 5;

	public void setFeedType(final String TYPE) {
		this.feedType = TYPE;
	}

	private String channelId;

	public void setChannelId(final String channelId) {
		this.channelId = channelId;

	}

	private SimpleDraweeView bannerImage;
	private boolean hasBanner = false;
	PhotoChannelBanner banner;

	/**
	 * hasBanner is true exactly when the banner is non-null; addBannerHeader checks it again.
	 */
	public void setBanner(PhotoChannelBanner banner) {
		if (banner != null) {
			hasBanner = true;
		} else {
			hasBanner = false;
		}
		this.banner = banner;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View ret = inflater.inflate(R.layout.fragment_find_photo, container, false);
		return ret;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("feedType", feedType);
		outState.putString("channelId", channelId);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The saved values are used only when the setters were not called, as when the system
		// recreates the fragment.
		if (feedType == null && savedInstanceState != null) {
			feedType = savedInstanceState.getString("feedType");
			channelId = savedInstanceState.getString("channelId");
		}

		boolean showChannelTitle = false;
		Bundle arguments = getArguments();
		if (arguments != null) {
			showChannelTitle = arguments.getBoolean(EXTRA_SHOW_CHANNEL_TITLE, false);
		}

		refreshListView = (PullToRefreshListView) getView().findViewById(R.id.ptr_lv);
		listView = refreshListView.getRefreshableView();
		emptyView = getView().findViewById(R.id.empty_view);
		// The user feed starts with the empty view showing and the list hidden; showPhotos
		// switches them once photos arrive.
		if (feedType.equals(EXTRA_USER_TYPE)) {
			// 去掉上下刷新
			emptyView.setVisibility(View.VISIBLE);
			refreshListView.setVisibility(View.GONE);
		}

		photoUrls = new ArrayList<>();
		photoAdapter = new FindPhotoAdapter(getActivity(), photoUrls);
		photoAdapter.setShowChannelTitle(showChannelTitle);
		listView.setAdapter(photoAdapter);

		if (hasBanner) {
			addBannerHeader();
		}

		loadPhotos(false);
		refreshListView.setOnRefreshListener(new PhotoRefreshListener(this));
	}

	private void addBannerHeader() {
		if (banner != null) {
			View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.find_photo_header_banner, null);
			bannerImage = (SimpleDraweeView) headerView.findViewById(R.id.banner);
			listView.addHeaderView(headerView);
			// A missing or non-positive ratio falls back to 5, so a banner with ratio 0 is five
			// times as wide as it is tall.
			float ratio = banner.ratio <= 0 ? DEFAULT_RATIO : banner.ratio;
			bannerImage.setAspectRatio(ratio);
			ImageLoader.loadImage(bannerImage, banner.picPath, ImageSize.SIZE_DEFAULT, false);
			bannerImage.setOnClickListener(new PhotoBannerClickListener(this));
		}
	}

	/**
	 * Any feed type other than the two tab titles, such as user, loads user photos.
	 */
	void loadPhotos(final boolean isLoadMore) {

		// 从网络上面获取
		if (feedType.equals(FindPhotoActivity.TAB_LATEST)) {
			loadLatestPhotos(isLoadMore);
		} else if (feedType.equals(FindPhotoActivity.TAB_HOT)) {
			loadHotPhotos(isLoadMore);
		} else {
			loadUserPhotos(isLoadMore);
		}
	}

	private void loadUserPhotos(final boolean isLoadMore) {
		int startFrom = 0;
		if (isLoadMore) {
			// The offset is the number of photos already loaded, so after two pages of 10 the next
			// request starts at 20.
			startFrom = photoUrls.size();
		}
		ActivityApi.getUserPhotos(channelId, startFrom, PAGE_SIZE, new UserPhotosCallback(this, isLoadMore));
	}

	public void refreshList() {
		// FindPhotoActivity calls this after a new photo is posted, to show the list's top refresh
		// state.
		refreshListView.setTopRefreshing();
	}

	private void loadHotPhotos(final boolean isLoadMore) {
		// 从网络上面获取
		int startFrom = 0;
		if (isLoadMore) {
			startFrom = photoUrls.size();
		}
		ActivityApi.getHotPhotos(channelId, PAGE_SIZE, startFrom, new HotPhotosCallback(this, isLoadMore));
	}

	private void loadLatestPhotos(final boolean isLoadMore) {
		// 从网络上面获取
		int startFrom = 0;
		if (isLoadMore) {
			startFrom = photoUrls.size();
		}
		ActivityApi.getLatestPhotos(channelId, PAGE_SIZE, startFrom, new LatestPhotosCallback(this, isLoadMore));

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case FindPhotoActivity.REQUEST_PHOTO_DETAIL:
					if (data != null) {
						// A missing position gives -1, which removes nothing. The posted
						// PhotoDeletedRunnable runs in either case.
						int pos = data.getIntExtra("position", -1);
						if (pos >= 0) {
							photoUrls.remove(pos);
						}
					}
					MainHandler.getInstance().post(new PhotoDeletedRunnable(this));
					break;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The adapter is null until onActivityCreated has run.
		if (photoAdapter != null) {
			photoAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * A page of photo ids arrived: a reload replaces the list, a load-more appends to it.
	 */
	void showPhotos(List<String> ids, boolean isLoadMore) {
		// Pages that arrive after the fragment detaches, or before the list exists, are ignored.
		if (getActivity() == null || photoUrls == null) {
			return;
		}
		if (!isLoadMore) {
			photoUrls.clear();
		}
		if (ids != null) {
			photoUrls.addAll(ids);
		}
		photoAdapter.notifyDataSetChanged();
		refreshListView.k();
		// The user feed shows its list only once it has photos.
		if (EXTRA_USER_TYPE.equals(feedType)) {
			emptyView.setVisibility(photoUrls.isEmpty() ? View.VISIBLE : View.GONE);
			refreshListView.setVisibility(photoUrls.isEmpty() ? View.GONE : View.VISIBLE);
		}
	}

	public FindPhotoAdapter getPhotoAdapter() {
		return photoAdapter;
	}
}
