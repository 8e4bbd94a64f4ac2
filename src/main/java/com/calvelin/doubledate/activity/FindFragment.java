/*
 * Fragment for the discovery page: it binds four entry views to their click listeners and, on
 * every resume, requests new-item counts, the photo channels and the top ranked users. The results
 * come back through callback objects that receive this fragment and write into its package-private
 * fields and views. The three preference strings read in loadData are sent along with the count
 * request. The ranking entry shows up to four avatars taken from newbilityUsers.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.PhotoChannelBean;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.newbilityuser.NewbilityUser;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

import java.util.ArrayList;

/**
 * 发现页: 邀约频道, 照片频道, 新人, 男神女神榜四个入口, 每个入口显示新增数量
 */
public class FindFragment extends Fragment {

	private static final String TAG = "FindFragment";

	/** 男神女神榜上显示的头像个数 */
	private static final int AVATAR_COUNT = 4;

	/**
	 * New-count and empty-state labels of the three counting entries; they are package-private so
	 * the callbacks handed this fragment can reach them.
	 */
	TextView activityNewText;
	TextView activityNullText;
	TextView channelNewText;
	TextView channelNullText;
	TextView peopleNewText;
	TextView peopleNullText;

	/** 服务器返回的 key, 进入对应入口时保存, 下次只统计这之后的新增 */
	String activityCountValue;
	String photoCountValue;
	String userCountValue;

	/**
	 * Filled by the load callbacks. These fields outlive the view, so their data is still there
	 * when the view is recreated.
	 */
	ArrayList<PhotoChannelBean> photoChannels;
	PhotoChannelBean selectedChannel;
	ArrayList<NewbilityUser> newbilityUsers;

	/**
	 * Holds exactly AVATAR_COUNT views, head1 to head4 in order; it stays null until onCreateView
	 * runs.
	 */
	private SimpleDraweeView[] avatarViews;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_find, container, false);

		activityNewText = (TextView) view.findViewById(R.id.activity_new);
		activityNullText = (TextView) view.findViewById(R.id.activity_null);
		channelNewText = (TextView) view.findViewById(R.id.channel_new);
		channelNullText = (TextView) view.findViewById(R.id.channel_null);
		peopleNewText = (TextView) view.findViewById(R.id.people_new);
		peopleNullText = (TextView) view.findViewById(R.id.people_null);

		view.findViewById(R.id.activity).setOnClickListener(new FindActivityEntryClickListener(this));
		view.findViewById(R.id.channels).setOnClickListener(new FindPhotoEntryClickListener(this));
		view.findViewById(R.id.newest).setOnClickListener(new FindUserEntryClickListener(this));
		view.findViewById(R.id.newbility).setOnClickListener(new FindRankClickListener(this));

		avatarViews = new SimpleDraweeView[AVATAR_COUNT];
		avatarViews[0] = (SimpleDraweeView) view.findViewById(R.id.head1);
		avatarViews[1] = (SimpleDraweeView) view.findViewById(R.id.head2);
		avatarViews[2] = (SimpleDraweeView) view.findViewById(R.id.head3);
		avatarViews[3] = (SimpleDraweeView) view.findViewById(R.id.head4);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// newbilityUsers is kept across view recreation, so avatars loaded earlier show again at
		// once instead of waiting for the next load.
		showAvatars(newbilityUsers);
	}

	/**
	 * 每次回到本页都重新统计, 从入口返回时已看过的新增数量随之清零
	 */
	@Override
	public void onResume() {
		super.onResume();
		loadData();
	}

	private void loadData() {
		AppPreferences preferences = AppPreferences.getInstance(getContext());
		// A key that was never stored is sent as an empty string.
		ApiRequestManager.fetchFindData(preferences.getString("find_activity_count", ""),
				preferences.getString("find_photo_count", ""),
				preferences.getString("find_user_count", ""),
				new FindDataCallback(this));
		ApiRequestManager.fetchPhotoChannels(new FindChannelsLoadCallback(this));
		// 男神女神榜前几名, 不分性别
		ApiRequestManager.fetchNewbilityUsers(0, AVATAR_COUNT, 0, new FindUsersLoadCallback(this));
	}

	/**
	 * 在男神女神榜入口上显示头像, users 为 null 时全部隐藏
	 */
	void showAvatars(ArrayList<NewbilityUser> users) {
		// Guards calls that arrive from a load callback before onCreateView has built the avatar
		// views.
		if (avatarViews == null) {
			return;
		}
		for (int i = 0; i < avatarViews.length; i++) {
			SimpleDraweeView avatarView = avatarViews[i];
			// Slots with no user are hidden: with two users, head1 and head2 show and head3 and
			// head4 are GONE. An entry whose user() is null also hides its slot.
			User user = users != null && i < users.size() ? users.get(i).user() : null;
			if (user == null) {
				avatarView.setVisibility(View.GONE);
			} else {
				avatarView.setVisibility(View.VISIBLE);
				ImageLoader.loadImage(avatarView, user.picPath, ImageSize.SIZE_LITTLE);
			}
		}
	}
}
