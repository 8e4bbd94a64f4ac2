/*
 * Shows one photo channel in a tab pager. The channel id and title come from intent extras, or
 * from URI query parameters when the extra is empty; with no channel id, no layout is set. A
 * banner request leads to setupTabs: the latest tab is always built, and the hot tab and the tab
 * strip appear only when a banner exists. The camera button logs an event and opens the photo
 * selector, or the login screen when the user is not logged in. Results of a new photo refresh the
 * latest tab and offer a share dialog; photo-detail results are passed to the fragment on the
 * current page.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.analytics.EventLogger;
import com.calvelin.doubledate.beans.PhotoChannelBanner;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.manager.ActivityApi;
import com.calvelin.doubledate.utils.LoginChecker;
import com.calvelin.doubledate.utils.UserUtils;
import com.calvelin.doubledate.widget.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class FindPhotoActivity extends BaseActivity implements View.OnClickListener {

	private String channelId, title;

	public static void start(Activity c, String channelId, String title) {
		Intent intent = new Intent(c, FindPhotoActivity.class);
		intent.putExtra("channelId", channelId);
		intent.putExtra("title", title);
		c.startActivity(intent);
	}

	private static final float DEFAULT_RATIO = 5;

	/**
	 * The URI query key is channel_id, while the intent extra key is channelId.
	 */
	public static final String EXTRA_CHANNEL_ID = "channel_id";
	private ViewPager viewPager;
	private TabPageIndicator tabIndicator;
	private PhotoPagerAdapter pagerAdapter;
	List<Fragment> fragments = new ArrayList<>();
	/**
	 * The tab titles also serve as the feed types given to the fragments, and FindPhotoFragment
	 * compares against TAB_LATEST and TAB_HOT.
	 */
	String[] tabTitles = new String[] {"最新", "最热"};
	public static final String TAB_LATEST = "最新";
	public static final String TAB_HOT = "最热";

	private boolean hasHotTab;
	private FindPhotoFragment latestFragment;
	private FindPhotoFragment hotFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent() != null) {
			channelId = getIntent().getStringExtra("channelId");
			title = getIntent().getStringExtra("title");
			if (TextUtils.isEmpty(channelId)) {
				Uri uri = getIntent().getData();
				if (uri != null) {
					channelId = uri.getQueryParameter(EXTRA_CHANNEL_ID);
					title = uri.getQueryParameter("title");
				}
			}
		}
		// Without a channel id, no content view is set and the screen stays blank.
		if (channelId != null) {
			setContentView(R.layout.activity_find_photo);
			((ImageButton) findViewById(R.id.back_im)).setOnClickListener(this);
			((ImageButton) findViewById(R.id.take_photo)).setOnClickListener(this);
			TextView titleText = (TextView) findViewById(R.id.title);
			titleText.setText(title);

			viewPager = (ViewPager) findViewById(R.id.pager);
			tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);

			pagerAdapter = new PhotoPagerAdapter(this, getSupportFragmentManager());
			viewPager.setAdapter(pagerAdapter);
			// ViewPager raises any limit below 1 to 1, so this still keeps the neighbouring page.
			viewPager.setOffscreenPageLimit(0);

			tabIndicator.setViewPager(viewPager);
			loadBanner();
		}
	}

	private void loadBanner() {
		ActivityApi.getChannelBanner(channelId, new PhotoBannerLoadCallback(this));
	}

	/**
	 * Clearing the list first lets a repeat call rebuild the tabs instead of stacking them. A null
	 * banner gives a single latest tab with the tab strip hidden.
	 */
	void setupTabs(PhotoChannelBanner photoChannelBanner) {

		latestFragment = new FindPhotoFragment();
		latestFragment.setFeedType(TAB_LATEST);
		latestFragment.setChannelId(channelId);
		latestFragment.setBanner(photoChannelBanner);
		fragments.clear();
		fragments.add(latestFragment);
		if (photoChannelBanner != null) {
			hasHotTab = true;
			tabIndicator.setVisibility(View.VISIBLE);
			hotFragment = new FindPhotoFragment();
			hotFragment.setFeedType(TAB_HOT);
			hotFragment.setChannelId(channelId);
			hotFragment.setBanner(photoChannelBanner);
			fragments.add(hotFragment);
		} else {
			hasHotTab = false;
			tabIndicator.setVisibility(View.GONE);
		}
		pagerAdapter.notifyDataSetChanged();
		tabIndicator.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_im:
				finish();
				break;
			case R.id.take_photo:
				EventLogger.logEvent("channer_camera_unfold");
				if (LoginChecker.isLoggedIn()) {
					openPhotoSelector();
				} else {
					LoginRegisterActivity.start(this);
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_SELECT_PHOTO:
					if (data != null) {
						// The pager goes back to the latest tab before it refreshes, because the
						// new photo appears there.
						if (hasHotTab) {
							tabIndicator.setCurrentItem(0);
						}
						// This depends on setupTabs having run, since latestFragment is created
						// there.
						latestFragment.refreshList();
						String json = data.getStringExtra("extra_photo_bean");
						PhotoBean newBean = UserUtils.parsePhotoBean(json);
						if (newBean != null) {
							final Bitmap bitmap = data.getParcelableExtra("extra_photo_bitmap");
							final DDAlertDialog dialog = new DDAlertDialog(this);
							dialog.setOnDialogClickListener(new SharePhotoListener(this, dialog, newBean, bitmap));
							dialog.setTitleText("分享到微信朋友圈");
							dialog.setContentText("马上帮你把照片分享到朋友圈了哦~?");
							dialog.setButtonTexts("取消", "好咧");
							dialog.show();
						}
					}
					break;
				case REQUEST_PHOTO_DETAIL:
					// Page 0 is the latest tab, so any other page means the hot tab.
					if (viewPager.getCurrentItem() == 0) {
						latestFragment.onActivityResult(requestCode, resultCode, data);
					} else {
						hotFragment.onActivityResult(requestCode, resultCode, data);
					}
					break;
			}
		}
	}

	public static final int REQUEST_SELECT_PHOTO = 1111;
	public static final int REQUEST_PHOTO_DETAIL = 2222;

	private void openPhotoSelector() {
		SelectPhotoActivity.start3(this, channelId, "channel", REQUEST_SELECT_PHOTO);
	}
}
