/*
 * Runnable that asks the chat SDK's contact manager to remove one user from its blacklist; an SDK
 * exception is printed and not passed on.
 */
package com.calvelin.doubledate.blacklist;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

class RemoveBlacklistTask implements Runnable {

	final EaseMobChatOperations owner;
	final String userName;

	RemoveBlacklistTask(EaseMobChatOperations easeMobChatOperations,
			String name) {
		owner = easeMobChatOperations;
		userName = name;
	}

	@Override
	public void run() {
		try {
			EMContactManager.getInstance()
					.deleteUserFromBlackList(userName);
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
	}

}
