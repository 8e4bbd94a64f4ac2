/*
 * Static wrappers around the chat SDK's singletons, covering database loading, conversation and
 * message lookup, broadcast action names, unread counts and notification settings. Several methods
 * reach SDK members by reflection: initDB and loadDB, the session's currentUser field, and the
 * conversation manager's addMessage. Failures in those reflective steps are caught inside the
 * method and never reach the caller.
 */
package com.calvelin.doubledate.blacklist;

import android.text.TextUtils;
import android.util.Log;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContact;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMNotifier;
import com.easemob.util.PathUtil;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.ProcessUtils;
import com.calvelin.doubledate.config.AppPreferences;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;

public class ChatHelper {
    
	/**
	 * Allowed only in the main process; anywhere else it throws ChatStateException before touching
	 * the SDK.
	 */
	public static void initDatabase() {
		if (!ProcessUtils.isMainProcess()) {
			throw new ChatStateException();
		}
		
		String currentUser = DemoApplication.getCurrentUserId();
		// With no current user id the initDB and loadDB steps are skipped, but
		// loadAllConversations below still runs.
		if (!TextUtils.isEmpty(currentUser)) {
			EMChatManager manager = EMChatManager.getInstance();
			try {
				// initDB is invoked with the user id first, then loadDB with no arguments;
				// getDeclaredMethod plus setAccessible lets the calls reach them whatever their
				// visibility.
				Method initDBM = EMChatManager.class.getDeclaredMethod("initDB", String.class);
				initDBM.setAccessible(true);
				initDBM.invoke(manager, currentUser);
				Method loadDBM = EMChatManager.class.getDeclaredMethod("loadDB");
				loadDBM.setAccessible(true);
				loadDBM.invoke(manager);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Runs even when no user id was found or the reflective calls failed.
		EMChatManager.getInstance().loadAllConversations();
	}
    
    public static EMConversation getConversation2(String username) {
        return EMChatManager.getInstance().getConversation(username);
    }
    
    public static EMMessage getMessage(String msgId) {
        return com.easemob.chat.core.i.a().c(msgId);
    }
    
    public static void deleteAllConversations() {
    	EMChatManager.getInstance().deleteAllConversation();
    }
	
	public static String getNewMessageBroadcastAction2() {
		return EMChatManager.getInstance().getNewMessageBroadcastAction();
	}
	
	public static String getAckMessageBroadcastAction2() {
		return EMChatManager.getInstance().getAckMessageBroadcastAction();
	}
	
	public static String getCmdMessageBroadcastAction2() {
		return EMChatManager.getInstance().getCmdMessageBroadcastAction();
	}
	
	public static String getDeliveryAckMessageBroadcastAction2() {
		return EMChatManager.getInstance().getDeliveryAckMessageBroadcastAction();
	}
	
	public static int getUnreadMessageCount() {
		return EMChatManager.getInstance().getUnreadMsgsCount();
	}
	
	public static void activityResumed2() {
		EMChatManager.getInstance().activityResumed();
	}
	
	public static Hashtable<String, EMConversation> getAllConversations2() {
		return EMChatManager.getInstance().getAllConversations();
	}
	
	public static void deleteConversation2(String username) {
		EMChatManager.getInstance().deleteConversation(username);
	}
	
	public static void setMessageListened2(EMMessage message) {
		EMChatManager.getInstance().setMessageListened(message);
	}

	public static void setCurrentUser(String username) {
		// A null or empty username makes the whole method a no-op.
		if (!TextUtils.isEmpty(username)) {
			String appkey = EMChat.getInstance().getAppkey();
			// The contact id is the SDK app key and the username joined by an underscore, e.g. app
			// key k and user bob give k_bob.
			String jid = appkey + "_" + username;
			EMContact user = new EMContact(jid, username);
			try {
				// set the session's current user via reflection
				Class<?> session = Class.forName("com.easemob.chat.EMSessionManager");
				// getField finds only a public field; if currentUser is absent the
				// NoSuchFieldException is printed and the directory setup below still runs.
				Field currentUserF = session.getField("currentUser");
				currentUserF.setAccessible(true);
				Method getInstance = session.getMethod("getInstance");
				getInstance.setAccessible(true);
				// getInstance is static, so it is invoked with a null receiver.
				Object sessionObject = getInstance.invoke(null);
				currentUserF.set(sessionObject, user);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (Exception e) {
				
			}
			// Per-user directories are set up from the app key and username whether or not the
			// reflective step succeeded.
			PathUtil.getInstance().initDirs(EMChat.getInstance().getAppkey(), username, DemoApplication.getInstance());
		}
	}
	
	public static void saveMessage(EMMessage message) {
		Log.d("bingbing_event", "save!!");
		try {
			// Stores the message locally by calling the conversation manager's addMessage on its
			// singleton; any failure is printed and the caller is not told.
			Class<?> EMConversationManagerCls = Class.forName("com.easemob.chat.EMConversationManager");
			Method addMessageM = EMConversationManagerCls.getDeclaredMethod("addMessage", EMMessage.class);
			addMessageM.setAccessible(true);
			Method getInstanceM = EMConversationManagerCls.getMethod("getInstance");
			getInstanceM.setAccessible(true);
			Object con = getInstanceM.invoke(null);
			addMessageM.invoke(con, message);
			Log.d("bingbing_event", "save success!!");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void updateNotificationOptions() {
		// Sound and vibration both default to true when their preference keys are unset.
		EMChatManager.getInstance().getChatOptions().setNoticeBySound(
				AppPreferences.getInstance(DemoApplication.getInstance()).getBoolean(
						"config_sound_notify", true));
		EMChatManager.getInstance().getChatOptions().setNoticedByVibrate(
                AppPreferences.getInstance(DemoApplication.getInstance()).getBoolean(
                        "config_shake_notify", true));
		EMNotifier.getInstance(DemoApplication.getInstance()).notifyOnNewMsg();
	}
}
