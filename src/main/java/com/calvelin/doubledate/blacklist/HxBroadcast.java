/*
 * Defines the names of connection and group-event broadcast actions, builds one IntentFilter that
 * matches all of them, and sends such broadcasts. Every send logs the action and limits the Intent
 * to the sender's own package, so other apps do not receive it. It then sends the Intent as an
 * ordered broadcast with no receiver permission. The send variants differ only in their extras:
 * none, one int or string under "param", or several strings under numbered keys.
 */
package com.calvelin.doubledate.blacklist;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

public class HxBroadcast {

	public static final String CONNECTED_ACTION = "hx_action_connected";
	public static final String DISCONNECTED_ACTION = "hx_action_disconnected";
	public static final String RECONNECTED_ACTION = "hx_action_reconnected";
	public static final String RECONNECTING_ACTION = "hx_action_reconnecting";
	public static final String CONNECTING_ACTION = "hx_action_connecting";

	public static final String GROUP_INVITATION_RECEIVE_ACTION = "hx_action_group_invitation_receive";
	public static final String GROUP_INVITATION_ACCEPTED_ACTION = "hx_action_group_invitation_accpted";
	public static final String GROUP_INVITATION_DECLINED_ACTION = "hx_action_group_invitation_declined";
	public static final String GROUP_USER_REMOVED_ACTION = "hx_action_group_user_removed";
	public static final String GROUP_DESTROY_ACTION = "hx_action_group_group_destroy";

	public static final String GROUP_APPLICATION_RECEIVED_ACTION = "hx_action_group_application_received";
	public static final String GROUP_APPLICATION_ACCEPT_ACTION = "hx_action_group_application_accept";
	public static final String GROUP_APPLICATION_DECLINED_ACTION = "hx_action_group_application_declined";

	/**
	 * Receivers registered with this filter hear every action declared above; a new action must
	 * also be added here to be matched.
	 */
	public static IntentFilter createIntentFilter() {
		IntentFilter intentFilter =  new IntentFilter();
		
		intentFilter.addAction(CONNECTED_ACTION);
		intentFilter.addAction(DISCONNECTED_ACTION);
		intentFilter.addAction(RECONNECTED_ACTION);
		intentFilter.addAction(RECONNECTING_ACTION);
		intentFilter.addAction(CONNECTING_ACTION);
		
		intentFilter.addAction(GROUP_INVITATION_RECEIVE_ACTION);
		intentFilter.addAction(GROUP_INVITATION_ACCEPTED_ACTION);
		intentFilter.addAction(GROUP_INVITATION_DECLINED_ACTION);
		intentFilter.addAction(GROUP_USER_REMOVED_ACTION);
		intentFilter.addAction(GROUP_DESTROY_ACTION);
		
		intentFilter.addAction(GROUP_APPLICATION_RECEIVED_ACTION);
		intentFilter.addAction(GROUP_APPLICATION_ACCEPT_ACTION);
		intentFilter.addAction(GROUP_APPLICATION_DECLINED_ACTION);
		return intentFilter;
	}
	
	public static void sendBroadcast(Context context, String action) {
		Log.d("bingbing_broadcast", action);
		Intent i = new Intent(action);
		i.setPackage(context.getPackageName());
		// Ordered delivery lets a higher-priority receiver abort the broadcast before the others
		// see it.
		context.sendOrderedBroadcast(i, null);
	}

    public static void sendBroadcastWithIntParam(Context context, String action, int param) {
        Log.d("bingbing_broadcast", action);
        Intent i = new Intent(action);
        i.putExtra("param", param);
        i.setPackage(context.getPackageName());
        context.sendOrderedBroadcast(i, null);
    }

	public static void sendBroadcastWithStringParam(Context context, String action, String param) {
		Log.d("bingbing_broadcast", action);
		Intent i = new Intent(action);
		// A null or empty param leaves the extra out, so receivers find no "param" key rather than
		// an empty string.
		if (!TextUtils.isEmpty(param)) {
			i.putExtra("param", param);
		}
		i.setPackage(context.getPackageName());
		context.sendOrderedBroadcast(i, null);
	}
	
	public static void sendBroadcastWithParams(Context context, String action, String... params) {
		Log.d("bingbing_broadcast", action);
		Intent i = new Intent(action);
		if (params != null && params.length > 0) {
			// Keys start at 1: params a and b become extras param1=a and param2=b, and null or
			// empty varargs add no extras.
			int index = 1;
			for (String param : params) {
				i.putExtra("param" + index, param);
				index ++;
			}
		}
		i.setPackage(context.getPackageName());
		context.sendOrderedBroadcast(i, null);
	}
	
}
