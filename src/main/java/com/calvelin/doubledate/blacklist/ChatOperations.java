/*
 * Contract shared by the direct SDK backend, the service-backed remote backend and the facade that
 * chooses between them; results of asynchronous calls arrive through ChatCallback.
 */
package com.calvelin.doubledate.blacklist;

import android.content.Context;

import com.easemob.chat.EMMessage;

import java.util.List;

public interface ChatOperations {

	void login2(String jid, String password, ChatCallback callback);
	
	void logout2(ChatCallback callback);
	
	boolean isLoggedIn2();
	
	void sendMessage2(EMMessage message, ChatCallback callback);
	
	//此方法不能被其他进程调用
	void init(Context context);
	
	void ackMessageRead2(String jid, String msgId);
	
	void asyncFetchMessage2(EMMessage message);

	List<String> getBlacklist();

	void setUserBlacklisted(String username, boolean blacklisted);

	void removeFromBlacklist(String username);
}
