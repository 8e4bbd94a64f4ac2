/*
 * Handles a tap on a video-message thumbnail by opening the video player with the message's local
 * path, secret and remote path, and acknowledges a received video as read the first time it is
 * opened.
 */
package com.calvelin.doubledate.task;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chat.VideoMessageBody;
import com.calvelin.doubledate.activity.ShowVideoActivity;
import com.calvelin.doubledate.blacklist.ChatFacade;

class VideoClickListener implements View.OnClickListener {
    final LoadVideoImageTask task;

    VideoClickListener(LoadVideoImageTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        if (task.localPath != null) {
            // The message body must be a video body, or this cast throws.
            VideoMessageBody messageBody = (VideoMessageBody) task.message.getBody();
            Intent intent = new Intent(task.activity, ShowVideoActivity.class);
            intent.putExtra("localpath", messageBody.getLocalUrl());
            intent.putExtra("secret", messageBody.getSecret());
            intent.putExtra("remotepath", messageBody.getRemoteUrl());

            if (task.message != null && task.message.direct == EMMessage.Direct.RECEIVE && !task.message.isAcked) {
                // Set before the acknowledgement so later taps skip it; a failed acknowledgement
                // is printed and the player still opens.
                task.message.isAcked = true;
                // 知道视频被点了
                try {
                    ChatFacade.getInstance().ackMessageRead2(task.message.getFrom(), task.message.getMsgId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            task.activity.startActivity(intent);

        }

    }

}
