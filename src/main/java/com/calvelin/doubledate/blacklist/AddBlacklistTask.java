/*
 * Runnable that asks the chat SDK's contact manager to add one user to its blacklist, passing the
 * stored flag along; an SDK exception is printed and not passed on.
 */
package com.calvelin.doubledate.blacklist;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

class AddBlacklistTask implements Runnable {

	final String userName;
	final boolean blocked;
	final EaseMobChatOperations owner;
	
	AddBlacklistTask(EaseMobChatOperations easeMobChatOperations, String name, boolean blocked) {
		this.owner = easeMobChatOperations;
		userName = name;
		this.blocked = blocked;
	}
	
	@Override
	public void run() {
		try {
			EMContactManager.getInstance().addUserToBlackList(userName, blocked);
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
	}

}
