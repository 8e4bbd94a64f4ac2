/*
 * Republishes every group event from the chat SDK as an app broadcast sent through the service,
 * one action string per event, passing the event's string arguments on as parameters in the order
 * received. Receivers must match these action strings exactly and read the parameters by position,
 * because nothing here names or interprets them.
 */
package com.calvelin.doubledate.service.backgroud;

import com.easemob.chat.GroupChangeListener;
import com.calvelin.doubledate.blacklist.HxBroadcast;

class GroupChangeForwarder implements GroupChangeListener {

    final HxBackgroundService service;

    GroupChangeForwarder(HxBackgroundService service) {
        this.service = service;
    }

    @Override
    public void onInvitationReceived(String s, String s1, String s2, String s3) {
        HxBroadcast.sendBroadcastWithParams(service, "hx_action_group_invitation_receive", s, s1, s2, s3);
    }

    @Override
    public void onApplicationReceived(String s, String s1, String s2, String s3) {
        HxBroadcast.sendBroadcastWithParams(service, "hx_action_group_application_received", s, s1, s2, s3);
    }

    @Override
    public void onApplicationAccept(String s, String s1, String s2) {
        HxBroadcast.sendBroadcastWithParams(service, "hx_action_group_application_accept", s, s1, s2);
    }

    @Override
    public void onApplicationDeclined(String s, String s1, String s2, String s3) {
        HxBroadcast.sendBroadcastWithParams(service, "hx_action_group_application_declined", s, s1, s2, s3);
    }

    @Override
    public void onInvitationAccpted(String s, String s1, String s2) {
        HxBroadcast.sendBroadcastWithParams(service, "hx_action_group_invitation_accpted", s, s1, s2);
    }

    @Override
    public void onInvitationDeclined(String s, String s1, String s2) {
        HxBroadcast.sendBroadcastWithParams(service, "hx_action_group_invitation_declined", s, s1, s2);
    }

    @Override
    public void onUserRemoved(String s, String s1) {
        HxBroadcast.sendBroadcastWithParams(service, "hx_action_group_user_removed", s, s1);
    }

    @Override
    public void onGroupDestroy(String s, String s1) {
        HxBroadcast.sendBroadcastWithParams(service, "hx_action_group_group_destroy", s, s1);
    }
}
