/*
 * Opens the video player for a tapped video message, passing the body's local path, secret and
 * remote path as extras. It then sends a read receipt for incoming messages outside group chats
 * that are not yet acknowledged.
 */
package com.calvelin.doubledate.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.VideoMessageBody;
import com.calvelin.doubledate.activity.ShowVideoActivity;
import com.calvelin.doubledate.blacklist.ChatFacade;

class VideoMessageClickListener implements View.OnClickListener {
    final ChatMessageAdapter chatAdapter;
    final EMMessage message;

    VideoMessageClickListener(ChatMessageAdapter chatAdapter, EMMessage message) {
        this.chatAdapter = chatAdapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {

        // The body is cast to VideoMessageBody, so this listener must only be attached to VIDEO
        // messages.
        VideoMessageBody videoBody = (VideoMessageBody) message.getBody();
        System.err.println("video view is on click");
        Intent intent = new Intent(chatAdapter.activity, ShowVideoActivity.class);
        intent.putExtra("localpath", videoBody.getLocalUrl());
        intent.putExtra("secret", videoBody.getSecret());
        intent.putExtra("remotepath", videoBody.getRemoteUrl());
        if (message != null && message.direct == EMMessage.Direct.RECEIVE && !message.isAcked
                && message.getChatType() != ChatType.GroupChat) {
            // isAcked is set before the ack call, unlike in the image listener. If the call
            // throws, the message still counts as acknowledged and later taps send no receipt.
            message.isAcked = true;
            try {
                ChatFacade.getInstance().ackMessageRead2(message.getFrom(), message.getMsgId());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        chatAdapter.activity.startActivity(intent);
    }
}
