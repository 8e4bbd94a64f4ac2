/*
 * Backend that runs each chat operation directly against the chat SDK singletons in the current
 * process; the facade uses it in the background process. Asynchronous SDK calls get their
 * ChatCallback wrapped in an EaseMobCallback. Blacklist changes are not done inline: they are
 * posted as task objects to the handler from MainHandler, so they run later and any failure is
 * only printed.
 */
package com.calvelin.doubledate.blacklist;

import android.content.Context;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.calvelin.doubledate.utils.MainHandler;

import java.util.List;

class EaseMobChatOperations implements ChatOperations {

	@Override
	public void login2(String jid, String password, ChatCallback callback) {
		EMChatManager.getInstance().login(jid, password, new EaseMobCallback(this, callback));
	}

	@Override
	public void logout2(ChatCallback callback) {
		EMChatManager.getInstance().logout(new EaseMobCallback(this, callback));
	}

	@Override
	public boolean isLoggedIn2() {
		return EMChat.getInstance().isLoggedIn();
	}

	@Override
	public void sendMessage2(EMMessage message, ChatCallback callback) {
		EMChatManager.getInstance().sendMessage(message, new EaseMobCallback(this, callback));
	}

	@Override
	public void init(Context context) {
		//nothing to do
	}

	@Override
	public void ackMessageRead2(String jid, String msgId) {
		try {
			// An SDK exception on acknowledgement is printed and not passed on.
			EMChatManager.getInstance().ackMessageRead(jid, msgId);
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void asyncFetchMessage2(EMMessage message) {
		EMChatManager.getInstance().asyncFetchMessage(message);
	}

	@Override
	public List<String> getBlacklist() {
		return EMContactManager.getInstance().getBlackListUsernames();
	}

	@Override
	public void setUserBlacklisted(String username, boolean blacklisted) {
		// Returns before the task runs, and no result is reported back.
		MainHandler.getHandler().post(new AddBlacklistTask(this, username, blacklisted));
		
	}

	@Override
	public void removeFromBlacklist(String username) {
		MainHandler.getHandler().post(new RemoveBlacklistTask(this, username));
	}

}
