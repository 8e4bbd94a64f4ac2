/*
 * Shows the user's chat contacts as a searchable, sorted list with a new-friends entry on top, and
 * lets the user open a contact, delete one or move one to the blacklist. refreshContacts rebuilds
 * the contacts list from the application's contact map, leaving out blacklisted usernames and
 * special keys. It then updates the empty view and, once the adapter exists, the adapter.
 * onActivityCreated must set blackList and contacts before that first refresh, and builds the
 * adapter from the same list right after. A local broadcast received while resumed triggers the
 * same refresh, and delete and blacklist calls run on worker threads that report back on the
 * activity's UI thread.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.ContactAdapter;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.analytics.UmengEvent;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.UserWrapper;
import com.calvelin.doubledate.db.InviteRepository;
import com.calvelin.doubledate.domain.DDContact;
import com.calvelin.doubledate.manager.ChatManager;
import com.calvelin.doubledate.network.BaseRequest;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.widget.Sidebar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ContactListFragment extends BaseFragment {
	/**
	 * Sorted contacts, with the application's new-friends entry at index 0 when the map holds one;
	 * refreshContacts clears and refills this same list instance.
	 */
	private List<DDContact> contacts;
	ContactAdapter adapter;
	ImageButton searchClearButton;
	private Sidebar sidebar;
	private ListView listView;
	private boolean hidden;
	/**
	 * 黑名单列表
	 */
	private List<String> blackList;
	InputMethodManager inputMethodManager;
	EditText queryEditText;

	/**
	 * Made visible by updateEmptyView when contacts is null or has fewer than two entries, and
	 * hidden otherwise.
	 */
	private RelativeLayout emptyLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_contact_list, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// When onSaveInstanceState stored isConflict, all setup below is skipped, so views,
		// adapter and listeners stay unset.
		if (savedInstanceState == null || !savedInstanceState.getBoolean("isConflict", false)) {

			inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

			listView = (ListView) getView().findViewById(R.id.list);
			sidebar = (Sidebar) getView().findViewById(R.id.sidebar);
			sidebar.setListView(listView);
			emptyLayout = (RelativeLayout) getView().findViewById(
					R.id.contact_list_empty_rl);
			
			// The blacklist is read once here and refreshContacts filters against this snapshot,
			// so it and contacts must exist before the first refresh below.
			blackList = EMContactManager.getInstance().getBlackListUsernames();
			contacts = new ArrayList<DDContact>();
			// adapter is still null here, so this call only fills contacts and the empty view; the
			// adapter built below starts from the sorted result.
			refreshContacts();
			queryEditText = (EditText)getView().findViewById(R.id.query);
			queryEditText.setHint(R.string.search);

			searchClearButton = (ImageButton)getView().findViewById(R.id.search_clear);

			queryEditText.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
											  int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// Every edit re-runs the adapter's filter, and the clear button shows only
					// while the query has text.
					adapter.getFilter().filter(s);

					searchClearButton.setVisibility(s.length() > 0 ? View.VISIBLE: View.INVISIBLE);
				}
			});
			searchClearButton.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View arg0) {
					// Clearing the text fires afterTextChanged with an empty query, which resets
					// the filter and hides this button.
					queryEditText.getText().clear();
				}
			});
			adapter = new ContactAdapter(getActivity(), R.layout.row_contact, toRows(contacts));
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new OnItemClickListener(){

				@Override
				public void onItemClick(AdapterView<?> ar, View v,int pos, long arg3) {
					// Walks contacts up to index pos+1 and keeps the last divider index at or
					// before pos. With no dividers, lastDividerIdx stays 0 and noDividerPos equals pos.
					int lastDividerIdx =0;
					for(int i=0;i<contacts.size();){
						if(contacts.get(i).isDivider() && i<=pos){
							lastDividerIdx = i;
						}
						if(i==pos+1){
							break;
						}
						i++;
					}
					// Example: with a divider at index 2, a tap on pos 4 gives lastDividerIdx 2
					// and noDividerPos 2, so adapter index 1 opens; a tap on pos 0 gives 0 and
					// opens the new-friends screen.
					int noDividerPos = pos-lastDividerIdx;
					//新的cell点击处理
					if( noDividerPos== 0){
						new UmengEvent("chat_newFriend_click").send();
						// 进入申请与通知页面
						Intent intent = new Intent(getActivity(), NewFriendsMsgActivity.class);
						startActivity(intent);
					}else{
						DDContact contact = adapter.getContact(noDividerPos -1);
						Intent intent = new Intent(getActivity(),ContactPartnerFormActivity.class);
						intent.putExtra("extra_anotherId", contact.getId());
						startActivity(intent);
					}
				}
			});
			// Returning false leaves the touch to the list, so scrolling and clicks still work
			// while the keyboard is being hidden.
			listView.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// 隐藏软键盘
					if(getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getActivity().getCurrentFocus() != null){
						inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					}	
					return false;
				}
			});
            ((ImageView)getView().findViewById(R.id.invite_partner_ll)).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
					new UmengEvent("chat_recommend_click").send();
                    RecommendActivity.start(getActivity());
                }
            });

            // Long presses on list rows build their menu in onCreateContextMenu.
            registerForContextMenu(listView);
		}
	}
	
	/**
	 * The message depends on the user's gender: 0 picks one text and any other value the other.
	 * The gender comes from the cache, or from a network load when the user isn't cached.
	 */
	private void updateEmptyView(){
		if(contacts ==null || contacts.size()<2){
			emptyLayout.setVisibility(View.VISIBLE);
			// This runs again on each refresh that finds the list empty, and the new listener
			// replaces the previous one.
			getView().findViewById(R.id.empty_btn).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					new UmengEvent("chat_nopatner_click").send();
					RecommendActivity.start(getActivity());
				}
			});
			User user = CacheUtils.getUser(DemoApplication.getCurrentUserId());
			if (user != null) {
				((TextView) getView().findViewById(R.id.contact_list_empty_tv))
						.setText(user.gender == 0 ? "你还没有搭档哦\n快去拉个哥们做你搭档吧" : "你还没有搭档哦\n快去拉个闺蜜做你搭档吧");
			}else{
				ChatManager.getInstance().getApi().loadUserInfo(DemoApplication.getCurrentUserId(),
						new BaseRequest.BaseHandler<UserWrapper>() {
							@Override
							public void onSuccess(UserWrapper result) {
								// The reply arrives later, and by then the fragment's view may be
								// gone, so it is dropped when getView is null; on error the text
								// keeps its layout default.
								if (getView() == null) return;
								((TextView)getView().findViewById(R.id.contact_list_empty_tv))
										.setText(result.getUserInfo().gender == 0?"你还没有搭档哦\n快去拉个哥们做你搭档吧" : "你还没有搭档哦\n快去拉个闺蜜做你搭档吧");
							}
							@Override
							public void onError(String errorMsg) {
							}
						});
			}
		}else{
			emptyLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Only positions above 1 get the menu, so positions 0 and 1 can't be deleted or
		// blacklisted.
		if(((AdapterContextMenuInfo)menuInfo).position>1){
			getActivity().getMenuInflater().inflate(R.menu.context_contact_list, menu);
		}
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if(item.getItemId() == R.id.delete_contact){
			// The menu position indexes the adapter directly, without the divider offset used for
			// clicks.
			DDContact tobeDeleteUser = adapter.getContact(((AdapterContextMenuInfo)item.getMenuInfo()).position);
			// 删除此联系人
			deleteContact(tobeDeleteUser);
			// 删除相关的邀请消息
			InviteRepository repository;
			// Invite messages for the username are deleted right after the background deletion
			// starts, without waiting for its result.
			repository = new InviteRepository(getActivity());
			repository.deleteMessages(tobeDeleteUser.getUsername());
			return true;
		}else if(item.getItemId() == R.id.add_to_blacklist){
			DDContact user = adapter.getContact(((AdapterContextMenuInfo)item.getMenuInfo()).position);
			addToBlacklist(user.getUsername());
			return true;
		}
		return super.onContextItemSelected(item);
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
	}

	/**
	 * Shows a progress dialog that a touch outside can't close and deletes on a new thread. Back
	 * on the UI thread it closes the dialog and either removes the row from the adapter or shows
	 * the failure text followed by the exception message. The activity is captured first so the
	 * callbacks use it even if the fragment detaches meanwhile.
	 */
	public void deleteContact(final DDContact tobeDeleteUser) {
		String st1 = getResources().getString(R.string.deleting);
		final String st2 = getResources().getString(R.string.Delete_failed);
		final ProgressDialog pd = new ProgressDialog(getActivity());
		pd.setMessage(st1);
		pd.setCanceledOnTouchOutside(false);
		pd.show();
		final Activity activity = getActivity();
		new Thread(new Runnable() {
			public void run() {
				try {
					EMContactManager.getInstance().deleteContact(tobeDeleteUser.getUsername());

					activity.runOnUiThread(new Runnable() {
						public void run() {
							pd.dismiss();
							adapter.remove(tobeDeleteUser);
							adapter.notifyDataSetChanged();

						}
					});
				} catch (final Exception e) {
					activity.runOnUiThread(new Runnable() {
						public void run() {
							pd.dismiss();
							Toast.makeText(activity, st2 + e.getMessage(), Toast.LENGTH_LONG).show();
						}
					});

				}

			}
		}).start();

	}

	/**
	 * Same flow as deleteContact: dialog, worker thread, then a UI-thread dismissal with a short
	 * success or failure toast. Only EaseMobException is caught, and the list itself is not
	 * refreshed here.
	 */
	private void addToBlacklist(final String username) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        String stri = getResources().getString(R.string.Is_moved_into_blacklist);
		final String aftermove = getResources().getString(R.string.Move_into_blacklist_success);
		final String afterfail = getResources().getString(R.string.Move_into_blacklist_failure);
		dialog.setMessage(stri);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
		final Activity activity = getActivity();
		new Thread(new Runnable(){
			public void run() {
				try {
					//移入黑名单
					EMContactManager.getInstance().addUserToBlackList(username,false);
					activity.runOnUiThread(new Runnable() {
						public void run() {
                            dialog.dismiss();
							Toast.makeText(activity, aftermove, Toast.LENGTH_SHORT).show();
						}
					});
				} catch (EaseMobException e) {
					activity.runOnUiThread(new Runnable() {
						public void run() {
                            dialog.dismiss();
							Toast.makeText(activity, afterfail, Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}).start();
    }

	// 注册一个监听联系人变化的BroadcastReceiver
	@Override
	public void onResume() {
		super.onResume();
		// Paired with the unregister in onPause, so contact-change broadcasts refresh the list
		// only while the fragment is resumed.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, new IntentFilter("notify_contact_changed"));
	}

	@Override
	public void onPause() {
		super.onPause();
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			refreshList();
		}

	};

	public void refreshList(){
		try{
			// The rows are rebuilt from the synced contacts; syncing again here would announce
			// another change and come back. Any exception is printed and dropped.
			refreshContacts();// 防止被清空,重新加载
			adapter.notifyDataSetChanged();
			adapter.notifyDataSetInvalidated();
		}catch (Exception e){
			e.printStackTrace();
		}

	}
	
	/**
	 * Refills contacts in place from the application's contact map, skipping null keys,
	 * item_new_friends, item_groups and blacklisted usernames. It sorts the result, then puts the
	 * new-friends entry back at index 0 whatever its sort order. Finally it refreshes the empty
	 * view and, when the adapter exists, hands it fresh rows.
	 */
	final void refreshContacts(){
		contacts.clear();
		Map<String, DDContact> users = DemoApplication.getContactList();
		for (Entry<String, DDContact> entry : users.entrySet()) {
			if (entry.getKey() != null && !entry.getKey().equals("item_new_friends") && !entry.getKey().equals("item_groups") && !blackList.contains(entry.getKey()))
				contacts.add(entry.getValue());
		}
		// 排序
		Collections.sort(contacts, new Comparator<DDContact>() {

			@Override
			public int compare(DDContact lhs, DDContact rhs) {
				// With the same initial letter, usernames decide through String.compareTo, which
				// is case-sensitive. With different letters, '#' always sorts last, so 'B' comes
				// before '#' and '#' after 'Z'; other letters compare as strings.
				if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
					return lhs.getUsername().compareTo(rhs.getUsername());
				} else {
					if ("#".equals(lhs.getInitialLetter())) {
						return 1;
					} else if ("#".equals(rhs.getInitialLetter())) {
						return -1;
					}
					return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
				}
			}
		});
		
		if(users.get("item_new_friends")!=null)
			contacts.add(0, users.get("item_new_friends"));
		
		updateEmptyView();
		
		if(adapter != null) {
			adapter.setData(toRows(contacts));
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * The adapter shows partner rows; each chat contact becomes a row named by its user id.
	 */
	private static List<RelationUser> toRows(List<DDContact> contacts) {
		List<RelationUser> rows = new ArrayList<RelationUser>();
		// Order is kept, so row i matches contacts at index i, the new-friends entry included.
		for (DDContact contact : contacts) {
			RelationUser row = new RelationUser();
			row.userId = contact.getUsername();
			rows.add(row);
		}
		return rows;
	}
	
	/**
	 * Same check as the list's touch listener: the keyboard is hidden only when the soft input
	 * mode isn't SOFT_INPUT_STATE_HIDDEN and some view holds focus, because the window token comes
	 * from that view.
	 */
	void hideKeyboard(){
		if(getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getActivity().getCurrentFocus() != null)
			inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Assumes the host is MainActivity. Only one flag is stored and isConflict wins over
		// account_removed; onActivityCreated skips its setup when isConflict is set.
		if (((MainActivity) getActivity()).conflictOccurred)
			outState.putBoolean("isConflict", true);
		else if (((MainActivity) getActivity()).isAccountRemoved())
			outState.putBoolean("account_removed", true);
	}

}
