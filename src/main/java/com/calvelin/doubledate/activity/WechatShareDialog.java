/*
 * Dialog with cancel, friend and moments buttons. The friend and moments buttons use whichever
 * View.OnClickListener was set before the dialog was created, either passed directly or built by
 * wrapping an OnWechatItemClickListener in WechatItemClickAdapter.
 */
package com.calvelin.doubledate.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.calvelin.doubledate.R;

public class WechatShareDialog extends Dialog {
	
	private View.OnClickListener friendClickListener;
	private View.OnClickListener momentsClickListener;
	
	private String shareText;
	
	public WechatShareDialog(Context context) {
		super(context, R.style.DDDialogStyle);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.share_wechat_dialog);
		
		findViewById(R.id.cancel_btn).setOnClickListener(new DialogDismissClickListener(this));
		// Listeners are read only here in onCreate, so one set after the dialog is first shown
		// does not reach its button, and an unset listener leaves the button with no action.
		findViewById(R.id.share_to_wechat_friend_iv).setOnClickListener(friendClickListener);
		findViewById(R.id.share_to_wechat_moments_iv).setOnClickListener(momentsClickListener);
	}

	public void setFriendClickListener(View.OnClickListener friendClickListener) {
		this.friendClickListener = friendClickListener;
	}

	public void setMomentsClickListener(View.OnClickListener momentsClickListener) {
		this.momentsClickListener = momentsClickListener;
	}

	public void setShareText(String shareText) {
		this.shareText = shareText;
	}

	/**
	 * The title goes into the same field as the share text, so whichever of the two calls comes
	 * last wins.
	 */
	public void setTitleText(String titleText) {
		setShareText(titleText);
	}

	public void setOnFriendClickListener(OnWechatItemClickListener listener) {
		setFriendClickListener(new WechatItemClickAdapter(listener));
	}

	public void setOnTimelineClickListener(OnWechatItemClickListener listener) {
		setMomentsClickListener(new WechatItemClickAdapter(listener));
	}

	/** Click on the friend or timeline button of the dialog. */
	public interface OnWechatItemClickListener {
		void onClick();
	}

	/**
	 * Adapts the no-argument callback to a view click, ignoring the view; with a null listener a
	 * click does nothing.
	 */
	private static class WechatItemClickAdapter implements View.OnClickListener {
		private final OnWechatItemClickListener listener;

		WechatItemClickAdapter(OnWechatItemClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onClick();
			}
		}
	}
}
