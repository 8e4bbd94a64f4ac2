/*
 * Opens a file attachment when its chat row is tapped, then marks a received message as read. If
 * the local file exists, it is handed to the SDK's file opener; otherwise a screen is started with
 * the message body as the "msgbody" extra.
 */
package com.calvelin.doubledate.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.util.FileUtils;
import com.calvelin.doubledate.activity.ShowNormalFileActivity;
import com.calvelin.doubledate.blacklist.ChatFacade;

import java.io.File;

class FileMessageClickListener implements View.OnClickListener {
    final ChatMessageAdapter chatAdapter;
    final String filePath;
    final NormalFileMessageBody messageBody;
    final EMMessage message;

    FileMessageClickListener(ChatMessageAdapter chatAdapter, String filePath, NormalFileMessageBody messageBody, EMMessage message) {
        this.chatAdapter = chatAdapter;
        this.filePath = filePath;
        this.messageBody = messageBody;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        File file = new File(filePath);
        if (file != null && file.exists()) {
            FileUtils.openFile(file, chatAdapter.activity);
        } else {
            chatAdapter.context.startActivity(new Intent(chatAdapter.context, ShowNormalFileActivity.class)
                    .putExtra("msgbody", messageBody));
        }
        // The read receipt goes out only for incoming messages not yet acknowledged. Setting
        // isAcked afterwards keeps repeat taps from sending it again.
        if (message.direct == EMMessage.Direct.RECEIVE && !message.isAcked) {
            ChatFacade.getInstance().ackMessageRead2(message.getFrom(), message.getMsgId());
            message.isAcked = true;
        }
    }
}
