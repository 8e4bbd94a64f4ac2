/*
 * RemoteCallback for a message send that first marks the message SUCCESS or FAIL and only then
 * forwards the result, so the caller sees the updated status.
 */
package com.calvelin.doubledate.blacklist;

import com.easemob.chat.EMMessage;

class MessageSendCallback extends RemoteCallback {

	final EMMessage message;
	final RemoteChatOperations remoteOperations2;
	
	MessageSendCallback(RemoteChatOperations operations, ChatCallback callback, EMMessage m) {
		super(operations, callback);
		this.remoteOperations2 = operations;
		this.message = m;
	}
	
	@Override
	public void onSuccess() {
		message.status = EMMessage.Status.SUCCESS;
		super.onSuccess();
	}
	
	@Override
	public void onError(int errorCode, String message) {
		// this.message is needed because the parameter named message shadows the field.
		this.message.status = EMMessage.Status.FAIL;
		super.onError(errorCode, message);
	}
}
