/*
 * Binds a list of recommended users to rows that show an avatar, a nickname, a verification icon,
 * a reason text and an add button. getView reuses row views through a RecommendViewHolder kept in
 * each view's tag. It also attaches separate listener objects that receive this adapter, the user
 * and the holder. The add button's look and listener depend on two things: whether CacheUtils
 * reports the user as a contact, and an "invited" flag read from AppPreferences. startAddFriend is
 * the method those listeners can call; it checks the cached contact list, then either shows an
 * alert activity or hands off to SendRequestActivity.
 */
package com.calvelin.doubledate.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.activity.AlertDialog;
import com.calvelin.doubledate.activity.SendRequestActivity;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.recommenduser.RecommendUser;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {

	/**
	 * Package-private; supplies the inflater service and resources, and is the context used to
	 * start activities.
	 */
	Activity activity;
	/**
	 * Backing list read by getCount, getItem and getView; the constructor stores it as given, so
	 * it must not be null.
	 */
	private List<RecommendUser> items;

	public RecommendAdapter(Activity activity, List<RecommendUser> items) {

		this.activity = activity;
		this.items = items;
	}

	/**
	 * A null argument is ignored and the current list stays; this method does not call
	 * notifyDataSetChanged, so the caller must.
	 */
	public void setItems(List<RecommendUser> items) {
		if (items != null)
			this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so it does not follow an item when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RecommendViewHolder holder;
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			holder = new RecommendViewHolder();
			convertView = inflater.inflate(R.layout.recommend_list_item, parent, false);

			holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.recommend_item_pic_sdv);
			holder.nicknameView = (TextView) convertView.findViewById(R.id.recommend_nickname_tv);
			holder.reasonView = (TextView) convertView.findViewById(R.id.recommend_reason);
			holder.addButton = (Button) convertView.findViewById(R.id.recommend_add_btn);
			holder.verifyIcon = (ImageView) convertView.findViewById(R.id.verify_iv);
			// Storing the holder in the tag lets the else branch skip the findViewById lookups on
			// recycled rows.
			convertView.setTag(holder);
		} else {
			holder = (RecommendViewHolder) convertView.getTag();
		}

		// Fields are cleared when null, so a recycled row never keeps the previous user's
		// avatar or nickname when this user lacks one.
		User user = items.get(position).user();
		if (user.picPath != null)
			ImageLoader.displayImage(holder.avatarView, user.picPath, ImageSize.SIZE_LITTLE);
		else
			holder.avatarView.setImageURI((Uri) null);

		if (user.nickname != null)
			holder.nicknameView.setText(user.nickname);
		else
			holder.nicknameView.setText("");

		// Only the value 2 shows the icon; every other value hides it, which also resets a
		// recycled row.
		if (user.schoolVerify == 2) {
			holder.verifyIcon.setVisibility(View.VISIBLE);
		} else {
			holder.verifyIcon.setVisibility(View.GONE);
		}

		boolean isContact = false;
		// Everything about the add button is set inside this block, so for a null id the button is
		// not rebound.
		if (user.id != null) {
			isContact = CacheUtils.isContact(user.id);

			// Per-pair preference key built from both ids; for current user 42 and this user 7 it
			// is "42_7_invited", and it is read with a default of false.
			final String key = DemoApplication.getCurrentUserId() + "_" + user.id + "_invited";

			// The button becomes a plain, non-clickable label for contacts. When the view is later
			// rebound to a non-contact, setOnClickListener makes it clickable again.
			if (isContact) {
				holder.addButton.setText("\u5df2\u6dfb\u52a0");
				holder.addButton.setTextColor(activity.getResources().getColor(R.color.add_partner_added_btn_color));
				holder.addButton.setBackgroundResource(0);
				holder.addButton.setClickable(false);
			} else {
				// Both branches style the button identically; the stored invited flag only chooses
				// which listener class handles the click.
				if (AppPreferences.getInstance(DemoApplication.getInstance()).getBoolean(key, false)) {
					holder.addButton.setText("\u6dfb\u52a0");
					holder.addButton.setTextColor(activity.getResources().getColor(R.color.white));
					holder.addButton.setBackgroundResource(R.drawable.add_partner_btn_bg_shape);
					holder.addButton.setOnClickListener(new RecommendAddClickListener(this, user, holder));
				} else {
					holder.addButton.setText("\u6dfb\u52a0");
					holder.addButton.setTextColor(activity.getResources().getColor(R.color.white));
					holder.addButton.setBackgroundResource(R.drawable.add_partner_btn_bg_shape);
					holder.addButton.setOnClickListener(new RecommendAddSecondaryClickListener(this, user, holder));
				}
			}
		}

		String reason = items.get(position).reason;
		// The reason is set on every bind, so a recycled row never shows an older reason.
		holder.reasonView.setText(reason);

		final boolean finalIsContact = isContact;
		// The row click listener gets the contact flag computed above, which is false whenever the
		// user id is null.
		convertView.setOnClickListener(new RecommendProfileClickListener(this, finalIsContact, user));

		return convertView;
	}

	/**
	 * 添加好友点击事件
	 * 
	 * @param username
	 * @param holder
	 */
	final void startAddFriend(final String username, RecommendViewHolder holder) {

		// This local list shadows the adapter's items field; a null list skips the duplicate check
		// and goes straight to the request screen.
		List<RelationUser> items = CacheUtils.getContactList();

		if (items != null) {
			if (items.contains(username)) {
				String st1 = activity.getResources().getString(R.string.This_user_is_already_your_friend);
				// The message travels to the alert activity under the "msg" extra, and the method
				// returns without sending any request.
				activity.startActivity(new Intent(activity, AlertDialog.class).putExtra("msg", st1));

				return;
			}
		}

		SendRequestActivity.startAddFriend(activity, username);

	}
}
