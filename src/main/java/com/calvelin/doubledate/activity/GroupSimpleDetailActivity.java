/*
 * Previews a chat group passed in as an EMGroupInfo extra and lets the user join it. onCreate
 * shows the name at once, then fetches the full EMGroup on a background thread and posts the
 * owner, the description and the join button back to the UI thread. The join button is made
 * visible only after that fetch succeeds, and addToGroup reads the fetched group. addToGroup runs
 * the join on another thread; on success it refreshes GroupsActivity and closes this screen.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupInfo;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.calvelin.doubledate.R;

public class GroupSimpleDetailActivity extends BaseActivity {
	TextView nameText;
	Button joinButton;
	ProgressBar progressBar;
	TextView adminText;
	TextView introText;
	String groupId;
	EMGroup group;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_simle_details);
		
		nameText = (TextView) findViewById(R.id.name);
		adminText = (TextView) findViewById(R.id.tv_admin);
		joinButton =(Button) findViewById(R.id.btn_add_to_group);
		introText = (TextView)findViewById(R.id.tv_introduction);
		progressBar = (ProgressBar)findViewById(R.id.loading);
		
		EMGroupInfo groupInfo = (EMGroupInfo) getIntent().getSerializableExtra("groupinfo");
		String groupName = groupInfo.getGroupName();
		// groupId is kept in a field for the server fetch below and for the later join calls.
		groupId = groupInfo.getGroupId();
		
		nameText.setText(groupName);
		
		new Thread(new Runnable() {
            public void run() {
				try {
					// Blocking network call, so it runs off the UI thread; results are applied
					// through runOnUiThread because views may only be touched there.
					group = EMGroupManager.getInstance().getGroupFromServer(groupId);
					runOnUiThread(new Runnable() {
                        public void run() {
							progressBar.setVisibility(View.GONE);
							adminText.setText(group.getOwner());
							introText.setText(group.getDescription());
							joinButton.setVisibility(View.VISIBLE);
						}
					});
					
				} catch (EaseMobException e) {
					runOnUiThread(new Runnable() {
                        public void run() {
							progressBar.setVisibility(View.GONE);
							// On failure the name text is replaced by an error string and the join
							// button stays hidden.
							nameText.setText(com.calvelin.doubledate.R.string.get_group_info_faile);
						}
					});
				}
				
			}
		}).start();
		
	}
	
	public void addToGroup(View view){
		// The strings are read on the UI thread up front and captured as finals for use inside the
		// worker thread.
		final String st1 = getResources().getString(com.calvelin.doubledate.R.string.Is_sending_a_request);
		final String st2 = getResources().getString(com.calvelin.doubledate.R.string.Request_to_join);
		final String st3 = getResources().getString(com.calvelin.doubledate.R.string.send_the_request_is);
		final String st4 = getResources().getString(com.calvelin.doubledate.R.string.Join_the_group_chat);
		final String st5 = getResources().getString(com.calvelin.doubledate.R.string.Failed_to_join_the_group_chat);
		final ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage(st1);
		// An outside touch cannot dismiss the dialog, so it stays up until the worker thread
		// dismisses it.
		pd.setCanceledOnTouchOutside(false);
		pd.show();
		new Thread(new Runnable() {
            public void run() {
				try {
					//如果是membersOnly的群，需要申请加入，服务器验证通过之前也是at the group，收不到消息
					if(group.isMembersOnly()){
						// st2 is sent along with the application.
						EMGroupManager.getInstance().applyJoinToGroup(groupId, st2);
						runOnUiThread(new Runnable() {
                            public void run() {
								pd.setMessage(st3);
							}
						});
					}else{
						// Open groups are joined directly, and acceptInvitation is then called for
						// the same id.
						EMGroupManager.getInstance().joinGroup(groupId);
						EMGroupManager.getInstance().acceptInvitation(groupId);
						runOnUiThread(new Runnable() {
                            public void run() {
								pd.setMessage(st4);
							}
						});
					}
					// This is posted after the status message update, so the message is set first
					// and the dialog is dismissed afterwards, in queue order.
					runOnUiThread(new Runnable() {
                        public void run() {
							pd.dismiss();
							// onResume is called directly to reload that screen's group list. This
							// needs GroupsActivity.instance, which is set only while that screen
							// exists.
							GroupsActivity.instance.onResume();
							finish();
						}
					});
					
				} catch (EaseMobException e) {
					// A failure in either branch lands here: the dialog closes, a long toast shows
					// st5 and the screen stays open.
					runOnUiThread(new Runnable() {
                        public void run() {
							pd.dismiss();
							Toast.makeText(GroupSimpleDetailActivity.this, st5, Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		}).start();
		
	}

	@Override
	public void back(View view) {
		finish();
	}
}
