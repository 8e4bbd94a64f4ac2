/*
 * Opens the full-size image viewer for a tapped image message and sends a read receipt for it. A
 * local file is passed as a file URI. When the file is missing, the viewer instead gets the image
 * body's secret and the remote path.
 */
package com.calvelin.doubledate.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.ImageMessageBody;
import com.calvelin.doubledate.activity.ShowBigImage;
import com.calvelin.doubledate.blacklist.ChatFacade;

import java.io.File;

class ImageMessageClickListener implements View.OnClickListener {
    final ChatMessageAdapter chatAdapter;
    final String filePath;
    final EMMessage message;
    final String remotePath;

    ImageMessageClickListener(ChatMessageAdapter chatAdapter, String filePath, EMMessage message, String remotePath) {
        this.chatAdapter = chatAdapter;
        this.filePath = filePath;
        this.message = message;
        this.remotePath = remotePath;
    }

    @Override
    public void onClick(View v) {
        System.err.println("image view on click");

        Intent intent = new Intent(chatAdapter.activity, ShowBigImage.class);
        File file = new File(filePath);
        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            intent.putExtra("uri", uri);
            System.err.println("here need to check why download everytime");
        } else {
            intent.putExtra("secret", ((ImageMessageBody) message.getBody()).getSecret());
            intent.putExtra("remotepath", remotePath);
        }

        // Receipts are sent only for unacknowledged incoming messages outside group chats. isAcked
        // is set only after the ack call returns, so a thrown exception is printed and the next
        // tap tries again.
        if (message != null && message.direct == EMMessage.Direct.RECEIVE && !message.isAcked
                && message.getChatType() != ChatType.GroupChat) {
            try {
                ChatFacade.getInstance().ackMessageRead2(message.getFrom(), message.getMsgId());
                message.isAcked = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The viewer starts after the ack attempt, whether or not that attempt succeeded.
        chatAdapter.activity.startActivity(intent);
    }
}
