/*
 * Lets the user pick a contact to forward a chat message to, reusing the contact list from
 * PickContactNoCheckboxActivity. Picking a row opens a confirmation dialog activity. When that
 * returns RESULT_OK, any open ChatActivity is finished and a new one opens for the picked contact,
 * carrying the message id read from the launching intent.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.os.Bundle;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.domain.DDContact;

/**
 * @summary 转发消息
 * 
 */
public class ForwardMessageActivity extends PickContactNoCheckboxActivity {

	/**
	 * Read once in onCreate and passed unchanged to ChatActivity when the forward is confirmed.
	 */
	private String forwardMsgId;
	private DDContact contact;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//获取此次要转发的message id
		forwardMsgId = getIntent().getStringExtra("forward_msg_id");
	}

	@Override
	protected void onContactPicked(final int position) {
		
		// The picked contact is kept in a field because the confirmation arrives later in
		// onActivityResult, which needs its username.
		contact = adapter.getContact(position);
		Intent i = new Intent(this, AlertDialog.class);
		i.putExtra("cancel", true);
		//是否用标题显示取消btn
		i.putExtra("titleIsCancel", true);
		i.putExtra("msg", getString(R.string.confirm_forward_to, contact.getUsername()));
		// The request code is not checked on return, so any RESULT_OK result counts as a confirmed
		// forward.
		startActivityForResult(i, 1);

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
		    try{
		        // If no chat screen is open, instance is null and the resulting exception is
		        // swallowed so the forward still goes ahead.
		        ChatActivity.instance.finish();
		    }catch(Exception e){
		    	
		    }
			Intent intent = new Intent(ForwardMessageActivity.this, ChatActivity.class);
			if(contact == null){
				return;
			}
			intent.putExtra("userId", contact.getUsername());
			intent.putExtra("forward_msg_id", forwardMsgId);
			startActivity(intent);
			finish();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
}
