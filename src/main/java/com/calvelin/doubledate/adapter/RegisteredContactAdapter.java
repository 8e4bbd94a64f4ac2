/*
 * Binds registered users from the phone contacts to rows that show the phone number, avatar,
 * nickname and verification icon. Each row also shows either an add button or an "added" label.
 * getView reuses rows through a RegisteredViewHolder in the view tag and attaches listener objects
 * that get this adapter, the user and the holder. addContact runs the add flow: it checks the
 * contact cache, shows a blocking progress dialog, and sends the request through
 * ApiRequestManager.insertItem. A RegisteredAddCallback receives the dialog, the holder and the
 * username. showCommentDialog builds a two-button DDAlertDialog whose listener receives the dialog
 * and the user id.
 */
package com.calvelin.doubledate.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.activity.AlertDialog;
import com.calvelin.doubledate.activity.DDAlertDialog;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.UserContact;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

import java.util.List;

public class RegisteredContactAdapter extends BaseAdapter {

	Context context;
	/**
	 * Must be non-null: getCount calls size() on it, and the constructor does not check.
	 */
	private List<UserContact> contacts;

	public RegisteredContactAdapter(Context activity, List<UserContact> items) {
		context = activity;
		this.contacts = items;
	}

	/**
	 * A null list is ignored and the current one kept; refreshing the view is left to the caller.
	 */
	public void setItems(List<UserContact> contacts) {
		if (contacts != null)
			this.contacts = contacts;
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Null until setCallback is called.
	 */
	ConfirmCallback callback;

	public void setCallback(ConfirmCallback callback) {
		this.callback = callback;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		RegisteredViewHolder holder;
		// A fresh row is inflated not only when convertView is null but also when it has no holder
		// tag, since the else branch casts the tag.
		if (convertView == null || (convertView != null && convertView.getTag() == null)) {
			holder = new RegisteredViewHolder();
			convertView = inflater.inflate(R.layout.registered_list_item, parent, false);

			holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.registered_item_pic_sdv);
			holder.nameView = (TextView) convertView.findViewById(R.id.registered_item_name_tv);
			holder.nicknameView = (TextView) convertView.findViewById(R.id.registered_nickname_tv);
			holder.addButton = (Button) convertView.findViewById(R.id.registered_add_btn);
			holder.addedView = (TextView) convertView.findViewById(R.id.added);
			holder.divider = convertView.findViewById(R.id.divider);
			holder.verifyIcon = (ImageView) convertView.findViewById(R.id.verify_iv);
			convertView.setTag(holder);
		} else {
			holder = (RegisteredViewHolder) convertView.getTag();
		}

		// Hides the divider under the last row only; with 5 contacts, position 4 hides it and
		// positions 0 to 3 show it.
		if (position == getCount() - 1) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}

		User user = contacts.get(position).user;
		String phoneNum = contacts.get(position).phoneNum;
		// Rewritten on every bind, so after reuse the holder carries the id of the user it
		// currently shows.
		holder.userId = user.id;

		if (phoneNum != null)
			holder.nameView.setText(phoneNum);

		if (user.picPath != null)
			ImageLoader.displayImage(holder.avatarView, user.picPath, ImageSize.SIZE_LITTLE);
		else
			holder.avatarView.setImageURI((Uri) null);

		// An empty string is set instead of skipping, so a recycled row drops the previous
		// nickname.
		if (user.nickname != null)
			holder.nicknameView.setText(user.nickname);
		else
			holder.nicknameView.setText("");

		if (user.schoolVerify == 2) {
			holder.verifyIcon.setVisibility(View.VISIBLE);
		} else {
			holder.verifyIcon.setVisibility(View.GONE);
		}

		boolean isContact = false;
		// With a null id, isContact stays false and both the button and the "added" label are
		// hidden.
		if (user.id != null) {
			isContact = CacheUtils.isContact(user.id);

			// Exactly one of the add button and the added label is visible for a user with an id.
			if (isContact) {
				holder.addButton.setVisibility(View.GONE);

				holder.addedView.setVisibility(View.VISIBLE);
			} else {
				holder.addButton.setVisibility(View.VISIBLE);

				holder.addedView.setVisibility(View.GONE);
				// The listener receives the holder, so the add flow can reach the row that started
				// it.
				holder.addButton.setOnClickListener(new RegisteredAddClickListener(this, user, holder));
			}
		} else {
			holder.addButton.setVisibility(View.GONE);
			holder.addedView.setVisibility(View.GONE);
		}

		final boolean finalIsContact = isContact;
		convertView.setOnClickListener(new RegisteredProfileClickListener(this, finalIsContact, user));

		return convertView;
	}

	/**
	 * 添加好友点击事件
	 * 
	 * @param username
	 * @param holder
	 */
	final void addContact(final String username, RegisteredViewHolder holder) {
		// Already-contact check against the cache; it shows the alert activity with the "msg"
		// extra and sends no request.
		if (CacheUtils.isContact(username)) {
			String st1 = context.getResources().getString(R.string.This_user_is_already_your_friend);
			context.startActivity(new Intent(context, AlertDialog.class).putExtra("msg", st1));
			return;
		}

		final ProgressDialog progressDialog = new ProgressDialog(context);
		String stmsg = context.getResources().getString(R.string.Is_sending_a_request);
		progressDialog.setMessage(stmsg);
		// Touching outside the dialog does not close it; the dialog is passed to the callback
		// below along with the holder and the username.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		ApiRequestManager.insertItem(username, new RegisteredAddCallback(this, progressDialog, holder, username));

	}

	/**
	 * 给人评分预约警告框
	 * 
	 * @param userId
	 */
	void showCommentDialog(String userId) {
		// A null or empty id shows no dialog at all.
		if (TextUtils.isEmpty(userId)) {
			return;
		}
		DDAlertDialog alertDialog = new DDAlertDialog(context);
		// The listener gets both the dialog and the id so it can act on the chosen button.
		alertDialog.setListener(new RegisteredCommentDialogListener(this, alertDialog, userId));
		alertDialog.setTitleText("\u8bc4\u4ef7\u73a9\u4f34");
		alertDialog.setContentText("\u73a9\u4f34\u6dfb\u52a0\u6210\u529f\uff01\u6309\u7167\u60ef\u4f8b\uff0c\u4f60\u9700\u8981\u7ed9Ta\u6765\u53e5\u8bc4\u4ef7\u54e6\uff01");
		alertDialog.setButtonTexts("\u53d6\u6d88", "\u53bb\u8bc4\u4ef7");
		alertDialog.show();
	}
}
