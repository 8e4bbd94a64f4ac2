/*
 * Handles a tap on an image-message thumbnail by opening the full-size viewer, preferring the
 * local source file and falling back to the remote path, and acknowledges a received image as read
 * the first time it is opened.
 */
package com.calvelin.doubledate.task;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.activity.ShowBigImage;
import com.calvelin.doubledate.blacklist.ChatFacade;

import java.io.File;

class ImageClickListener implements View.OnClickListener {

    final LoadImageTask task;

    ImageClickListener(LoadImageTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        if (task.localPath != null) {
            Intent intent = new Intent(task.activity, ShowBigImage.class);
            File file = new File(task.sourcePath);
            // The viewer gets either a file uri or a remote path, never both.
            if (file.exists()) {
                Uri uri = Uri.fromFile(file);
                intent.putExtra("uri", uri);
            } else {
                intent.putExtra("remotepath", task.remotePath);
            }
            if (task.message.getChatType() != EMMessage.ChatType.Chat) {
            }

            if (task.message != null && task.message.direct == EMMessage.Direct.RECEIVE && !task.message.isAcked) {
                // Marking the message acked before sending keeps repeated taps from sending the
                // read acknowledgement again.
                task.message.isAcked = true;
                // 知道图片被点了
                ChatFacade.getInstance().ackMessageRead2(task.message.getFrom(),
                        task.message.getMsgId());

            }
            task.activity.startActivity(intent);

        }
    }
}
