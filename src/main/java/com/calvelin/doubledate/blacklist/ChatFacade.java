/*
 * Process-wide singleton that implements ChatOperations by forwarding every call to one of two
 * backends. Each method calls resolveDelegate(true), which picks the direct SDK backend when
 * ProcessUtils reports the background process and the service-backed remote backend otherwise. So
 * the same call runs in-process inside the background process and goes through the service
 * everywhere else. Both backends are built once in the private constructor and kept for the
 * instance's lifetime.
 */
package com.calvelin.doubledate.blacklist;

import android.content.Context;
import android.support.annotation.NonNull;

import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.ProcessUtils;

import java.util.List;

public class ChatFacade implements ChatOperations{

	private ChatOperations easemobOperations;
	private ChatOperations remoteOperations;
	private static ChatFacade INSTANCE = null;

	private ChatFacade() {
		this.easemobOperations = new EaseMobChatOperations();
		this.remoteOperations = new RemoteChatOperations();
	}

	/**
	 * Creates the instance lazily; the second null check inside the class lock keeps two threads
	 * that both saw null from building two facades.
	 */
	public static ChatFacade getInstance() {
		if (INSTANCE == null) {
			synchronized (ChatFacade.class) {
				if (INSTANCE == null) {
					INSTANCE = new ChatFacade();
				}
			}
		}
		return INSTANCE;
	}

	@Override
	public void login2(String jid, String password, ChatCallback callback) {
		resolveDelegate(true).login2(jid, password, callback);
	}

	@Override
	public void logout2(ChatCallback callback) {
		resolveDelegate(true).logout2(callback);
	}

	@Override
	public boolean isLoggedIn2() {
		return resolveDelegate(true).isLoggedIn2();
	}

	@Override
	public void sendMessage2(EMMessage message, ChatCallback callback) {
		resolveDelegate(true).sendMessage2(message, callback);
	}

	@Override
	public void init(Context context) {
		resolveDelegate(true).init(context);
	}

	@Override
	public void ackMessageRead2(String jid, String msgId) {
		resolveDelegate(true).ackMessageRead2(jid, msgId);
	}

	@Override
	public void asyncFetchMessage2(EMMessage message) {
		resolveDelegate(true).asyncFetchMessage2(message);
	}

	@Override
	public List<String> getBlacklist() {
		return resolveDelegate(true).getBlacklist();
	}

	@Override
	public void setUserBlacklisted(String username, boolean blacklisted) {
		resolveDelegate(true).setUserBlacklisted(username, blacklisted);
	}

	@Override
	public void removeFromBlacklist(String username) {
		resolveDelegate(true).removeFromBlacklist(username);
	}

	@NonNull
	private ChatOperations resolveDelegate(boolean useRemote) {
		ChatOperations delegate;
		if (useRemote) {
			if (ProcessUtils.isBackgroundProcess()) {
				delegate = this.easemobOperations;
			} else {
				delegate = this.remoteOperations;
			}
		} else {
			delegate = this.easemobOperations;
		}
		return delegate;
	}
}
