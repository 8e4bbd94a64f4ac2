/*
 * Hosts four tab fragments (home, find, message, settings) behind a bottom bar, swapping them into
 * one container and logging page and home-time analytics on each switch. onCreate hands off to
 * SplashActivity unless its static checkingUpdate flag is set. Otherwise it builds the tabs,
 * registers five broadcast receivers that onDestroy unregisters, and shows first-run prompts keyed
 * per user id in AppPreferences. Conflict and account-removed extras log the user out, return to
 * home and show a dialog once. Activity results are routed to the home or settings fragment by
 * request code, and a pay result opens an alert.
 */
package com.calvelin.doubledate.activity;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;
import com.umeng.analytics.MobclickAgent;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.activity.guide2.TaskQueue;
import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.analytics.UmengValueEvent;
import com.calvelin.doubledate.analytics.record.ActiveEvent;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.blacklist.ChatHelper;
import com.calvelin.doubledate.blacklist.HxBroadcast;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.utils.AppUtils;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.LoginChecker;
import com.calvelin.doubledate.utils.MessageTextUtils;
import com.calvelin.doubledate.utils.NotifyPreferences;
import com.calvelin.doubledate.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class MainActivity extends FragmentActivity implements
View.OnClickListener {
	
	private HomeFragment homeFragment;
	private FindFragment findFragment;
	MessageFragment messageFragment;
	private SettingsFragment settingsFragment;
	/**
	 * Order is home, find, message, settings, matching tabButtons; currentTab and index address
	 * both arrays, so the two must stay aligned.
	 */
	private Fragment[] fragments;

	// the buttons on the bottom bar
	private ImageView[] tabButtons;

	/**
	 * Shown or hidden by updateUnreadPoint.
	 */
	private ImageView unreadPoint;
	
    /**
     * Matched in onActivityResult whatever the result code, as long as result data is present.
     */
    public static final int REQUEST_PAY = 351;

	/**
	 * Static copy of the last index chosen by onTabClicked; MessageFragment.updateList refreshes
	 * its UI only while this is 2.
	 */
	public static int activeTab;

	/**
	 * With RESULT_OK this switches to the home tab and then falls through to the home fragment's
	 * result handling.
	 */
	public static final int REQUEST_HOME = 341;

	private static final int REQUEST_NOTIFY = 11;

	/**
	 * Consumed once in onResume, which switches to the me tab and then clears it.
	 */
	public static boolean pendingMeTab = false;
	// unread partner invitations; NewFriendsMsgActivity clears it once they are seen
	public static int unreadInviteCount = 0;
	public static int previousTab = -1;
	protected static final String TAG = "MainActivity";
	
	/**
	 * Starts at 0, matching the home fragment committed in onCreate and tabButtons[0] being
	 * selected.
	 */
	int currentTab;
	// tab chosen by the last click, kept when an unknown view is clicked
	private int index;
	protected NotificationManager notificationManager;
	
	private MainNewMessageReceiver newMessageReceiver;
	/**
	 * Created with the activity; onCreate registers these for the login-error, chat-ack and
	 * "hx_logout" actions, and onDestroy unregisters them.
	 */
	private BroadcastReceiver loginErrorReceiver = new LoginErrorReceiver(this);
	private BroadcastReceiver refreshReceiver = new ChatMessageAckReceiver(this);
	private BroadcastReceiver logoutReceiver = new MainRefreshReceiver(this);
	private TaskQueue guideView;

	/**
	 * Set when the matching dialog is shown, so a repeated extra in onNewIntent does not log out
	 * and show it again.
	 */
	private boolean conflictHandled;
	private boolean removedHandled;
	protected void returnHome(){
		showHomeTab();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Without this flag, the launch intent is wrapped as "extra_intent" for SplashActivity and
	    // this instance finishes before any view, fragment or receiver exists. The catch blocks in
	    // onDestroy then absorb the failed unregister calls.
	    if (!SplashActivity.checkingUpdate) {
	    	Intent intent = new Intent(this, SplashActivity.class);
	    	intent.putExtra("extra_intent", getIntent());
	        startActivity(intent);
	        finish();
	        return;
	    }
		
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		
		// A restored account-removed flag logs the user out again; a restored conflict flag takes
		// no action.
		if (savedInstanceState != null && savedInstanceState.getBoolean("account_removed", false)) {
			DemoApplication.getInstance().logout(null);
		} else if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
		}
		
		// Runs only for a logged-in user with a null or empty contact list. The per-user flag is
		// cleared before the screen starts, so it opens at most once per account. onNewIntent
		// repeats the same check.
		List<?> contactList = CacheUtils.getContactList();
		if(LoginChecker.isLoggedIn() && AppPreferences.getInstance(this).getBoolean(DemoApplication.getCurrentUserId() + "firstInAddContact", true)
				&& (contactList == null || contactList.size() == 0)) {
			AppPreferences.getInstance(this).putBoolean(DemoApplication.getCurrentUserId() + "firstInAddContact", false);
			
			//如果是第一次进入且没有联系人则显示添加联系人的界面
			startActivity(new Intent(this, FirstAddContactActivity.class));
		}
		// A nested intent is replayed only through startForwardedIntent, never started directly.
		Intent parcelableExtra = getIntent().getParcelableExtra("extra_intent");
		if (parcelableExtra != null) {
			startForwardedIntent(parcelableExtra);
		}
		setContentView(R.layout.activity_main);
		
		initTabViews();
		{
			MobclickAgent.updateOnlineConfig(this);
		}
		
		homeFragment = new HomeFragment();
		findFragment = new FindFragment();
		messageFragment = new MessageFragment();
		settingsFragment = new SettingsFragment();
		
		fragments = new Fragment[]{homeFragment, findFragment, messageFragment, settingsFragment};
		
		
		// The first fragment shown is home, which keeps currentTab at 0 consistent with the
		// screen.
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, homeFragment).commit();
		
		// If both extras are set, only the conflict path runs.
		if(getIntent().getBooleanExtra("conflict", false) && !conflictHandled)
			showConflictDialog();
		else if(getIntent().getBooleanExtra("account_removed", false) && !removedHandled)
			showRemovedDialog();
		
		newMessageReceiver = new MainNewMessageReceiver(this);
		IntentFilter intentFilter = new IntentFilter(
				ChatHelper.getNewMessageBroadcastAction2());
		// Priority orders ordered broadcasts, so higher-priority receivers get the chat broadcast
		// before lower ones.
		intentFilter.setPriority(3);
		registerReceiver(newMessageReceiver, intentFilter);

		{
			IntentFilter ackFilter = new IntentFilter(
					ChatHelper.getAckMessageBroadcastAction2());
			ackFilter.setPriority(3);
			registerReceiver(refreshReceiver, ackFilter);
		}
		
		{
			IntentFilter filter = HxBroadcast.createIntentFilter();
			eventReceiver = new MainHxBroadcastReceiver(this);
			intentFilter.setPriority(3);
			registerReceiver(eventReceiver, filter);
		}
		
		{
			registerReceiver(logoutReceiver, new IntentFilter("hx_logout"));
		}
		
		{
			registerReceiver(loginErrorReceiver, new IntentFilter("action_login_error"));
		}

		ViewGroup container = (ViewGroup) findViewById(R.id.guide_container);
		guideView = new TaskQueue(this);
		
		// Both hints stay visible until the user first visits the find or me tab, which stores the
		// per-user flag in onTabClicked.
		if (!AppPreferences.getInstance(this).getBoolean(DemoApplication.getCurrentUserId() + "_new_hint_showed", false)) {
			findViewById(R.id.new_hint).setVisibility(View.VISIBLE);
		}
		
		if (!AppPreferences.getInstance(this).getBoolean(DemoApplication.getCurrentUserId() + "me_hint_showed", false)) {
			findViewById(R.id.me_red_point).setVisibility(View.VISIBLE);
		}
		
	    AppUtils.refreshLocation(this);
		
		showFirstLoginDialog();
	    
		new ActiveEvent("").sendIfDue(true);
	    
	}
	/**
	 * Replays a forwarded intent only if it resolves to an activity in this app's own package;
	 * otherwise it is dropped. The resolved component is pinned and the URI read/write grant flags
	 * are cleared, so the relaunch cannot pass those permissions on.
	 */
	private void startForwardedIntent(Intent forwarded) {
		ComponentName target = forwarded.resolveActivity(getPackageManager());
		if (target == null || !getPackageName().equals(target.getPackageName())) {
			return;
		}
		forwarded.setComponent(target);
		forwarded.setFlags(forwarded.getFlags()
				& ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
		startActivity(forwarded);
	}

	/**
	 * 防骚扰开启提示
	 */
	private void showFirstLoginDialog () {
		// Skipped for guests.
		if(!LoginChecker.isLoggedIn()) {
			return;
		}
		
		//每个账户只弹一次
		boolean is_first_login = AppPreferences.getInstance(this).getBoolean(DemoApplication.getCurrentUserId() + "_first_login", true);
		if(is_first_login) {
			// The flag is cleared before the user lookup, so the prompt is tried at most once per
			// account, even when the user is not cached or chatLimit is not 1.
			AppPreferences.getInstance(this).putBoolean(DemoApplication.getCurrentUserId() + "_first_login", false);
			User me = CacheUtils.getUser(DemoApplication.getCurrentUserId());
			// The dialog appears only when the cached user's chatLimit is exactly 1.
			if(me != null && me.chatLimit == 1) {
				DDAlertDialog confirmDialog = new DDAlertDialog(this);
				confirmDialog.setTitle("消息防骚扰开启");
				confirmDialog.setContentText("为了保证你的体验,为你自动开启了消息防骚扰功能," +
						"只有对你有好感的用户才能与你聊天");
				confirmDialog.setButtonTexts("", "");
				confirmDialog.setListener(new LogoutDialogListener(this, confirmDialog));
				confirmDialog.show();
			}
		}
	}
	
	/**
	 * Binds the unread dot and the four tab buttons; their indexes must match the fragments array.
	 */
	private void initTabViews() {
		// this is the notification point indicating there're messages received
		// but not read
		unreadPoint = (ImageView) findViewById(R.id.msg_unread_point);

		// the buttons on the bottom bar are
		// home find chat group me at index 0 1 2 3
		tabButtons = new ImageView[4];
		tabButtons[0] = (ImageView) findViewById(R.id.btn_home);
		tabButtons[1] = (ImageView) findViewById(R.id.btn_find);
		tabButtons[2] = (ImageView) findViewById(R.id.btn_chat_group);
		tabButtons[3] = (ImageView) findViewById(R.id.btn_me);


		// Only home starts selected, consistent with currentTab being 0.
		tabButtons[0].setSelected(true);
	}
	
	/**
	 * Reloads the home activities with loadActivities(false) even when home was already the shown
	 * tab.
	 */
	public void showHomeTab() {		
		onTabClicked(findViewById(R.id.btn_home));
		homeFragment.loadActivities(false);
	}
	
	/**
	 * Time in milliseconds when home last became visible; it is used to report whole seconds spent
	 * on home.
	 */
	private long homeStartTime = 0;
	/**
	 * The message and me tabs require login. Guests are sent to LoginRegisterActivity and the tab
	 * state is left untouched.
	 */
	public void onTabClicked(View view) {
		int id = view.getId();
		if((id == R.id.btn_chat_group || id == R.id.btn_me) && !LoginChecker.isLoggedIn()) {
			LoginRegisterActivity.start(this);
			return;
		}
		switch (view.getId()) {
		case R.id.btn_home:
			index = 0;
			break;
		case R.id.btn_find:
			index = 1;
			new UmengEventV2("discovery_tab_click").send();
			
			break;
		case R.id.btn_chat_group:
			new UmengEventV2("message_tab_click").send();
			index = 2;
			break;
		case R.id.btn_me:
			new UmengEventV2("me_tab_click").send();
			index = 3;
			break;
		default:
			break;
		}
		
		// Updated even when the tab does not change.
		activeTab = index;
		

		// Clicking the tab that is already shown does nothing more.
		if (currentTab != index) {
	        FragmentTransaction trx = getSupportFragmentManager()
	                .beginTransaction();
			trx.replace(R.id.fragment_container, fragments[index]);
			trx.commit();
			MobclickAgent.onPageEnd(fragments[currentTab].getClass().getName());
			MobclickAgent.onPageStart(fragments[index].getClass().getName());
			if(index == 0) {
				homeStartTime = System.currentTimeMillis();
			}
			if(currentTab == 0) {
				
				// Whole seconds, truncated. For example, home shown at 10,000 ms and left at
				// 75,500 ms gives 65,500 / 1000 = 65.
				int duration = (int) ((System.currentTimeMillis() - homeStartTime)/1000);
				new UmengValueEvent("homepage_time",false).setValue(duration).send();
			}
		
			// The old tab is deselected before currentTab moves to the new index.
			tabButtons[currentTab].setSelected(false);
			// set current tab selected
			tabButtons[index].setSelected(true);
			currentTab = index;
			
			// The first visit to find or me permanently hides that tab's hint for this user.
			if(index == 1) {
				AppPreferences.getInstance(this).putBoolean(DemoApplication.getCurrentUserId() + "_new_hint_showed", true);
				findViewById(R.id.new_hint).setVisibility(View.GONE);
			}
			if(index == 3) {
				AppPreferences.getInstance(this).putBoolean(DemoApplication.getCurrentUserId() + "me_hint_showed", true);
				findViewById(R.id.me_red_point).setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each unregister is wrapped on its own, so a receiver that was never registered does not
		// stop the rest from being released.
		try {
			unregisterReceiver(newMessageReceiver);
		} catch (Exception e) {
		}
		try {
			unregisterReceiver(refreshReceiver);
		} catch (Exception e) {
		}

		try {
			unregisterReceiver(loginErrorReceiver);
		} catch (Exception e) {
		}
		try {
			unregisterReceiver(eventReceiver);
		} catch (Exception e) {
		}
		try {
			unregisterReceiver(logoutReceiver);
		} catch (Exception e) {
		}
		
		// The conflict dialog is dismissed and dropped along with the activity.
		if(conflictDialog != null) {
			conflictDialog.dismiss();
			conflictDialog = null;
		}
	}
	
	private MainHxBroadcastReceiver eventReceiver;

	DDAlertDialog conflictDialog;
	DDAlertDialog removedDialog;
	public boolean conflictOccurred = false;
	private boolean accountRemoved = false;
	
	/**
	 * Collects only non-null conversations that hold at least one message.
	 */
	private List<EMConversation> getConversationsWithMessages() {
		Hashtable<String, EMConversation> conversations = ChatHelper.getAllConversations2();
		List<EMConversation> conversationList = new ArrayList<EMConversation>();
		for (EMConversation conversation : conversations.values())
			if (conversation != null && conversation.getAllMessages().size() != 0) {
				conversationList.add(conversation);
			}
		return conversationList;
	}
	
	/**
	 * Compares the total unread count with the unread count summed over conversations whose
	 * notifications are enabled. The dot shows when the total is larger. For example, a total of 5
	 * with 3 from enabled conversations gives 2, so the dot is visible. If all 5 come from enabled
	 * conversations, the dot is hidden.
	 */
	final void updateUnreadPoint() {
		List<EMConversation> conversations = new ArrayList<EMConversation>();
		conversations.addAll(getConversationsWithMessages());
		int total = ChatHelper.getUnreadMessageCount();
		int notify = 0;
		for (EMConversation conversation : conversations) {
			// A conversation counts as a group if either its group flag or its type says so.
			boolean isGroup = conversation.isGroup() || conversation.getType() == EMConversation.EMConversationType.GroupChat;
			if (!NotifyPreferences.isNotifyEnabled(this, conversation.getUserName(), isGroup)) {
				continue;
			}
			notify += conversation.getUnreadMsgCount();
		}
		if (total - notify > 0) {
			unreadPoint.setVisibility(View.VISIBLE);
		} else {
			unreadPoint.setVisibility(View.INVISIBLE);
		}
	}
	
	public boolean isAccountRemoved() {
		return accountRemoved;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Same splash handoff as in onCreate, for an instance resumed after the flag was reset.
		if(!SplashActivity.checkingUpdate) {
			Intent intent = new Intent(this, SplashActivity.class);
			intent.putExtra("extra_intent", getIntent());
	        startActivity(intent);
	        finish();
	        return;
		}
		
		if(pendingMeTab) {
			onTabClicked(findViewById(R.id.btn_me));

			pendingMeTab = false;
		}
		// Paired with onPageEnd in onPause.
		MobclickAgent.onPageStart(fragments[currentTab].getClass().getName());
		MobclickAgent.onResume(this);
		
		// Skipped only when both the conflict and the account-removed flags are true.
		if(!conflictOccurred || !accountRemoved) {
			updateUnreadPoint();
			
			ChatHelper.activityResumed2();
		}
		
		// Restarting the timer here keeps paused time out of the home duration that onPause
		// reports.
		if(currentTab == 0) {
			homeStartTime = System.currentTimeMillis();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(fragments[currentTab].getClass().getName());
		MobclickAgent.onPause(this);
		
		if(currentTab == 0) {
			int duration = (int) ((System.currentTimeMillis() - homeStartTime)/1000);
			new UmengValueEvent("homepage_time",false).setValue(duration).send();
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// onCreate reads account_removed back from this bundle.
		outState.putBoolean("isConflict", conflictOccurred);
		outState.putBoolean("account_removed", accountRemoved);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves the whole task to the background instead of finishing, so the tabs and
		// receivers stay alive.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			moveTaskToBack(false);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Marks the conflict as handled, logs out and returns to home before building the dialog. The
	 * dialog instance is reused, and conflictOccurred is set only after show succeeds; a failed
	 * show is logged and leaves it false.
	 */
	final void showConflictDialog() {
		conflictHandled = true;
		DemoApplication.getInstance().logout(null);
		showHomeTab();
		String st = getResources().getString(R.string.Logoff_notification);
		String st1 = getResources().getString(R.string.connect_conflict);
		if (!isFinishing()) {
			try {
				if (conflictDialog == null) {
					conflictDialog = new DDAlertDialog(this);	
				}
				conflictDialog.setListener(new ProgressDismissListener(this));
				conflictDialog.setTitleText(st);
				conflictDialog.setContentText(st1);
				conflictDialog.setSingleButtonText("");

				conflictDialog.show();
				conflictOccurred = true;
			} catch (Exception e) {
				EMLog.e(TAG, "---------color conflictBuilder error" + e.getMessage());
			}

		}
	}

	/**
	 * Follows the same sequence as showConflictDialog, for account removal, and sets
	 * accountRemoved only after the dialog shows.
	 */
	final void showRemovedDialog() {
		removedHandled = true;
		DemoApplication.getInstance().logout(null);
		showHomeTab();
		String st = getResources().getString(R.string.Remove_the_notification);
		String st1 = getResources().getString(R.string.em_user_remove);
		if (!isFinishing()) {
			try {
				if (removedDialog == null) {
					removedDialog = new DDAlertDialog(this);	
				}
				removedDialog.setListener(new ConfirmDismissListener(this));
				removedDialog.setTitleText(st);
				removedDialog.setContentText(st1);
				removedDialog.setSingleButtonText("");

				removedDialog.show();
				accountRemoved = true;
			} catch (Exception e) {
				EMLog.e(TAG, "---------color userRemovedBuilder error" + e.getMessage());
			}
		}
	}

    /**
     * setIntent is not called here, so getIntent() still returns the launch intent, which is what
     * onResume forwards to SplashActivity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
    	if(intent.getBooleanExtra("conflict", false) && !conflictHandled)
			showConflictDialog();
		else if(intent.getBooleanExtra("account_removed", false) && !removedHandled)
			showRemovedDialog();
    	List<?> contactList = CacheUtils.getContactList();
		if(LoginChecker.isLoggedIn() && AppPreferences.getInstance(this).getBoolean(DemoApplication.getCurrentUserId() + "firstInAddContact", true)
				&& (contactList == null || contactList.size() == 0)) {
			AppPreferences.getInstance(this).putBoolean(DemoApplication.getCurrentUserId() + "firstInAddContact", false);
			
			//如果是第一次进入且没有联系人则显示添加联系人的界面
			startActivity(new Intent(this, FirstAddContactActivity.class));
		}
		
		showFirstLoginDialog();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
		
    	// Routing to fragments happens only for RESULT_OK; the pay check below runs independently
    	// of it.
    	if(resultCode == RESULT_OK ){
    		switch (requestCode) {

			case REQUEST_HOME:
				onTabClicked(findViewById(R.id.btn_home));
				ToastUtils.showToast(this, "", Toast.LENGTH_SHORT, 2);
				// falls through: the home fragment also gets the result
			case 398:
			case 399:
			case 1398:
				if(homeFragment != null)
					homeFragment.onActivityResult(requestCode, resultCode, data);
				
				break;
			// These request codes are forwarded to settingsFragment.
			case 1119:
			case 1127:
				if(settingsFragment != null)
					settingsFragment.onActivityResult(requestCode, resultCode, data);
				
				break;
			
			default:
				break;
			}
    	}
    	if(requestCode == REQUEST_PAY && data != null){
    		
			// A null or empty error or extra message is left out of the dialog text.
			showPayResultDialog(data.getExtras().getString("pay_result")
					, data.getExtras().getString("error_msg")
					, data.getExtras().getString("extra_msg"));
		}
    }
    
	/**
	 * Joins the non-empty parts with newlines. For example, a result with error "x" and an empty
	 * extra produces the result text, a newline, then "x".
	 */
	public void showPayResultDialog(String payResult, String errorMsg,
			String extraMsg) {

		StringBuilder str = new StringBuilder();
		// 支付结果描述
		str.append(payResult);
		if (errorMsg != null && errorMsg.length() != 0) {
			str.append("\n").append(errorMsg);
		}
		if (extraMsg != null && extraMsg.length() != 0) {
			str.append("\n").append(extraMsg);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(str.toString());
		builder.setTitle("");
		builder.setPositiveButton("", null);
		builder.create().show();

	}

	@Override
	public void onClick(View v) {
		// Reads the clicked id and takes no action.
		v.getId();
	}
	
	
	/**
	 * Builds an auto-cancelling notification with the app icon and the current time. The text is
	 * the message digest; for text messages, any bracketed token of 2 or 3 characters, such as
	 * "[xy]", is replaced with the expression string. The sender is then loaded from the user
	 * cache, and NotificationCallback receives the builder and the text.
	 */
	protected void showChatNotification(EMMessage message) {
		final NotificationCompat.Builder noBuilder = new NotificationCompat.Builder(this)
		.setSmallIcon(this.getApplicationInfo().icon)
		.setWhen(System.currentTimeMillis()).setAutoCancel(true);
		
		final String content = MessageTextUtils.getDigest(message, this);
		String expressionStr = this.getResources().getString(R.string.expression);
		String notifyText = (message.getType() == EMMessage.Type.TXT) ? content.replaceAll("\\[.{2,3}\\]", expressionStr) : content;
		
		CacheManager.getInstance().getUserCache().load(message.getFrom(),
				new NotificationCallback(this, message, noBuilder, notifyText));
	}
}
