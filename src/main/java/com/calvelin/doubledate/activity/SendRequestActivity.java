/*
 * Composes the message for a request whose type and ids come from the launching intent, finishing
 * at once if a needed id is empty. For add-friend, the title bar's right button calls sendRequest,
 * which submits through ApiRequestManager.submitPair. A blank message falls back to a string
 * resource. Join types instead open a confirmation dialog; its listener receives this activity,
 * the dialog and a prepared progress dialog. A MessageWatcher holding this activity observes the
 * input.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.ToastUtils;
import com.calvelin.doubledate.views.TopTitleBarView;

/**
 * 3种不同的请求都在这个Activity里
 */
public class SendRequestActivity extends BaseActivity {

	/**
	 * These are the values of the type extra; the default 0, used when the extra is absent,
	 * matches none of them.
	 */
	public static final int TYPE_JOIN_ACTIVITY = 1;
	public static final int TYPE_JOIN_DOUBLE = 2;
	public static final int TYPE_ADD_FRIEND = 3;

	private static final String EXTRA_ACTIVITY_ID = "activity_id";
	private static final String EXTRA_DOUBLE_ID = "double_id";
	private static final String EXTRA_TO_ADD_UID = "to_add_uid";
	private static final String EXTRA_TYPE = "type";
	EditText messageInput;
	int requestType;
	/**
	 * Stays empty unless loadDefaultMessage runs, and only setupAddFriend calls it.
	 */
	private String defaultMessage = "";
	String activityId, doubleId, toAddUid;
	TextView countView;
	private TopTitleBarView titleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_request);
		requestType = getIntent().getIntExtra(EXTRA_TYPE, 0);
		activityId = getIntent().getStringExtra(EXTRA_ACTIVITY_ID);
		doubleId = getIntent().getStringExtra(EXTRA_DOUBLE_ID);
		toAddUid = getIntent().getStringExtra(EXTRA_TO_ADD_UID);
		// Type 1 needs both activity and double ids, type 2 only the activity id, type 3 the uid.
		// Any other type passes this check and then gets no title-bar setup.
		if ((requestType == TYPE_JOIN_ACTIVITY && (TextUtils.isEmpty(activityId) || TextUtils.isEmpty(doubleId)))
				|| (requestType == TYPE_JOIN_DOUBLE && TextUtils.isEmpty(activityId))
				|| (requestType == TYPE_ADD_FRIEND && TextUtils.isEmpty(toAddUid))) {
			// Finishing here skips all view lookups, so the view fields stay null.
			finish();
		} else {
			messageInput = (EditText) findViewById(R.id.edit);
			countView = (TextView) findViewById(R.id.count);
			titleBar = (TopTitleBarView) findViewById(R.id.title_view);
			messageInput.addTextChangedListener(new MessageWatcher(this));
			if (requestType == TYPE_JOIN_ACTIVITY || requestType == TYPE_JOIN_DOUBLE) {
				setupJoinActivity();
			} else if (requestType == TYPE_ADD_FRIEND) {
				setupAddFriend();
			}
		}

	}

	private void loadDefaultMessage() {
		defaultMessage = getResources().getString(R.string.Add_a_friend);
	}

	private void setupAddFriend() {
		titleBar.setTitle("玩伴申请");
		ToastUtils.showToast(this, "添加玩伴，就意味着授权对方拉着你报名/参与活动哦！", Toast.LENGTH_SHORT);
		loadDefaultMessage();
		messageInput.setHint(defaultMessage);
		titleBar.setOnRightBtnClickListener(new SendRequestSubmitClickListener(this));
	}

	final void sendRequest() {
		// Null, empty or whitespace-only input sends defaultMessage instead.
		String message = defaultMessage;
		if (messageInput.getText() != null) {
			String inputMessage = messageInput.getText().toString().trim();
			if (!TextUtils.isEmpty(inputMessage)) {
				message = inputMessage;
			}
		}
		// Sends toAddUid with the chosen message; SendRequestCallback, holding this activity,
		// handles the response.
		ApiRequestManager.submitPair(toAddUid, message, new SendRequestCallback(this));
	}

	private void setupJoinActivity() {
		titleBar.setTitle("邀约报名");
		messageInput.setHint(getResources().getString(R.string.join_activity_hint));
		// Prepared but not shown here; it goes to the confirm listener along with the dialog.
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在报名邀约...");
		progressDialog.setCancelable(false);
		DDAlertDialog dialog = new DDAlertDialog(this);
		String sb = "当Ta俩同意你的报名后,你们可以查看彼此的手机号码,并且得到对方的短信确认,确定报名吗?";
		dialog.setContentText(sb);
		dialog.setButtonTexts("取消", "确定");
		dialog.setListener(new SendRequestConfirmListener(this, dialog, progressDialog));
		// The right button only shows the dialog; acting on the confirmation is left to the
		// dialog's listener.
		titleBar.setOnRightBtnClickListener(new ShowDialogClickListener(this, dialog));
	}

	@Override
	public void finishAfterTransition() {
		finish();
	}

	@Override
	public void onBackPressed() {
		finish();
		// The exit animation is set right after finish so it replaces the default transition.
		overridePendingTransition(R.anim.fade_in, R.anim.bottom_out);
	}

	/**
	 * For the join types: it sets no EXTRA_TO_ADD_UID, and the type comes from the caller.
	 */
	public static void startForResult(int type, Activity activity, String activityId, String doubleId, int requestCode) {
		Intent intent = new Intent(activity, SendRequestActivity.class);
		intent.putExtra(EXTRA_ACTIVITY_ID, activityId);
		intent.putExtra(EXTRA_DOUBLE_ID, doubleId);
		intent.putExtra(EXTRA_TYPE, type);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Started without a request code, so the caller gets no result back.
	 */
	public static void startAddFriend(Activity activity, String toAddUid) {
		Intent intent = new Intent(activity, SendRequestActivity.class);
		intent.putExtra(EXTRA_TO_ADD_UID, toAddUid);
		intent.putExtra(EXTRA_TYPE, TYPE_ADD_FRIEND);
		activity.startActivity(intent);
	}
}
