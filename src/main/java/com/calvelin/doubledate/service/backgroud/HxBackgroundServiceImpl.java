/*
 * Receiving side of IHXBackgroundInterface; calls from another process run on a binder thread, not
 * the main thread. Each method forwards its arguments to one ChatFacade method, wrapping any
 * ICallback in a CallbackForwarder: sendTextWithCallback goes to login2, registerCallback to
 * logout2, sendMessageWithCallback to sendMessage2, sendText to ackMessageRead2, sendMessage to
 * asyncFetchMessage2, isConnected to isLoggedIn2, and the contact and conversation calls to the
 * facade's blacklist methods.
 */
package com.calvelin.doubledate.service.backgroud;

import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.blacklist.ChatFacade;

import java.util.List;

public class HxBackgroundServiceImpl extends IHXBackgroundInterface.Stub {

	@Override
	public void sendTextWithCallback(String to, String content, ICallback callback) {
		ChatFacade.getInstance().login2(to, content, new CallbackForwarder(this, callback));
	}

	@Override
	public void registerCallback(ICallback callback) {
		ChatFacade.getInstance().logout2(new CallbackForwarder(this, callback));
	}

	@Override
	public boolean isConnected() {
		return ChatFacade.getInstance().isLoggedIn2();
	}

	@Override
	public void sendMessageWithCallback(EMMessage message, ICallback callback) {
		ChatFacade.getInstance().sendMessage2(message, new CallbackForwarder(this, callback));
	}

	@Override
	public void sendText(String to, String content) {
		ChatFacade.getInstance().ackMessageRead2(to, content);
	}

	@Override
	public void sendMessage(EMMessage message) {
		ChatFacade.getInstance().asyncFetchMessage2(message);
	}

	@Override
	public List<String> getContacts() {
		// The returned list is written back to the caller as a string list, so a null result
		// arrives as null.
		return ChatFacade.getInstance().getBlacklist();
	}

	@Override
	public void setConversationMuted(String username, boolean muted) {
		ChatFacade.getInstance().setUserBlacklisted(username, muted);
	}

	@Override
	public void clearConversation(String username) {
		ChatFacade.getInstance().removeFromBlacklist(username);
	}
}
