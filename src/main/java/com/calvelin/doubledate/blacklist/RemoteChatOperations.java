/*
 * Backend used outside the background process. Most operations fetch the service interface from
 * BackgroundServiceManager and forward to it, wrapping ChatCallbacks in RemoteCallback or
 * MessageSendCallback so results come back. When the service is null or a RemoteException is
 * thrown, callback-taking methods report ERROR_SERVICE_UNAVAILABLE, getBlacklist returns null,
 * isLoggedIn2 returns false and the rest do nothing. logout2 and sendMessage2 also change local
 * SDK state first, and init prepares the local SDK singleton in the main process.
 */
package com.calvelin.doubledate.blacklist;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.ProcessUtils;
import com.calvelin.doubledate.service.BackgroundServiceManager;
import com.calvelin.doubledate.service.backgroud.IHXBackgroundInterface;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

class RemoteChatOperations implements ChatOperations{

	@Override
	public void login2(String jid, String password, ChatCallback callback) {
		IHXBackgroundInterface service = BackgroundServiceManager.getInstance().getService();
		if (service != null) {
			try {
				service.sendTextWithCallback(jid, password, new RemoteCallback(this, callback));
				return;
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// Reached both when getService returned null and when the remote call threw.
		callback.onError(ChatCallback.ERROR_SERVICE_UNAVAILABLE, null);
	}

	@Override
	public void logout2(ChatCallback callback) {
		try {
			// Calls the local conversation manager's clear method before contacting the service,
			// so this step happens even when the service is unavailable.
			Class<?> EMConversationManagerCls = Class.forName("com.easemob.chat.EMConversationManager");
			Method clearM = EMConversationManagerCls.getMethod("clear");
			clearM.setAccessible(true);
			Method getInstanceM = EMConversationManagerCls.getMethod("getInstance");
			getInstanceM.setAccessible(true);
			Object con = getInstanceM.invoke(null);
			// A null instance from the static getInstance skips the clear call.
			if (con != null) {
				clearM.invoke(con);
			}
			com.easemob.chat.core.i.a().b();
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
		
		IHXBackgroundInterface service = BackgroundServiceManager.getInstance().getService();
		if (service != null) {
			try {
				service.registerCallback(new RemoteCallback(this, callback));
				return;
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		if (callback != null) {
			callback.onError(ChatCallback.ERROR_SERVICE_UNAVAILABLE, null);
		}
	}

	@Override
	public boolean isLoggedIn2() {
		// Defaults to false, so a missing service or a failed call reads as not logged in.
		boolean isLogin = false;
		IHXBackgroundInterface service = BackgroundServiceManager.getInstance().getService();
		if (service != null) {
			try {
				isLogin = service.isConnected();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return isLogin;
	}

	@Override
	public void sendMessage2(EMMessage message, ChatCallback callback) {
		// The message is marked INPROGRESS and saved locally before sending; MessageSendCallback
		// later sets SUCCESS or FAIL, but if the service is missing it keeps INPROGRESS.
		message.status = EMMessage.Status.INPROGRESS;
		ChatHelper.saveMessage(message);
		IHXBackgroundInterface service = BackgroundServiceManager.getInstance().getService();
		if (service != null) {
			try {
				service.sendMessageWithCallback(message, new MessageSendCallback(this, callback, message));
				return;
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		if (callback != null) {
			callback.onError(ChatCallback.ERROR_SERVICE_UNAVAILABLE, null);
		}
	}

	@Override
	public void init(Context context) {
		// Throws ChatStateException outside the main process, before any SDK state is changed.
		if (!ProcessUtils.isMainProcess()) {
			throw new ChatStateException();
		}
		// inject the application context into the SDK singleton via reflection
        EMChat easemobChat = EMChat.getInstance();
        try {
			// The application context is stored rather than the given one, so the process-wide SDK
			// singleton does not keep the caller's own Context.
			Field appContextF = EMChat.class.getDeclaredField("appContext");
			if (appContextF != null) {
				appContextF.setAccessible(true);
				appContextF.set(easemobChat, context.getApplicationContext());
			}
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        String initPackageName = context.getPackageName();
        
        ApplicationInfo ai = null;
        try {
			// NameNotFoundException leaves ai null, so no app key is set.
			ai = context.getPackageManager().getApplicationInfo(initPackageName, PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e1) {
			
		}
        if (ai != null) {
			Bundle bundle = ai.metaData;
			if (null != bundle) {
				// The EASEMOB_APPKEY manifest meta-data entry replaces the SDK app key only when
				// it is present and non-empty.
				String djAppKey = bundle.getString("EASEMOB_APPKEY");
				if (!TextUtils.isEmpty(djAppKey))
					EMChat.getInstance().setAppkey(djAppKey);
			}
		}
    }

	@Override
	public void ackMessageRead2(String jid, String msgId) {
		IHXBackgroundInterface service = BackgroundServiceManager.getInstance().getService();
		if (service != null) {
			try {
				// Forwards jid and msgId to the service's sendText; without a service nothing is
				// sent and nothing is reported.
				service.sendText(jid, msgId);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void asyncFetchMessage2(EMMessage message) {
		IHXBackgroundInterface service = BackgroundServiceManager.getInstance().getService();
		if (service != null) {
			try {
				service.sendMessage(message);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public List<String> getBlacklist() {
		IHXBackgroundInterface service = BackgroundServiceManager.getInstance().getService();
		if (service != null) {
			try {
				// The service's getContacts list is returned as is; null means the service was
				// unavailable or the call failed, not an empty list.
				return service.getContacts();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	public void setUserBlacklisted(String username, boolean blacklisted) {
		IHXBackgroundInterface service = BackgroundServiceManager.getInstance().getService();
		if (service != null) {
			try {
				// Passes username and flag to the service's setConversationMuted; failures are
				// only printed.
				service.setConversationMuted(username, blacklisted);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void removeFromBlacklist(String username) {
		IHXBackgroundInterface service = BackgroundServiceManager.getInstance().getService();
		if (service != null) {
			try {
				service.clearConversation(username);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	
}
