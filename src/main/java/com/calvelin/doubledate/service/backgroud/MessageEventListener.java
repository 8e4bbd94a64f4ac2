/*
 * Chat SDK listener that turns each new-message event into an ordered broadcast, limited to this
 * app's package, carrying the message id, the message itself and the sender, which MessageReceiver
 * in HxBackgroundService then handles. For a message with a file body it also attaches a
 * StatusCallback, so download progress and results reach the service.
 */
package com.calvelin.doubledate.service.backgroud;

import android.content.Intent;
import android.util.Log;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.MessageBody;
import com.calvelin.doubledate.blacklist.ChatHelper;

class MessageEventListener implements EMEventListener {


    final HxBackgroundService service;

    MessageEventListener(HxBackgroundService service) {
        this.service = service;
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // Every other event type is ignored.
        if (event.getEvent().equals(EMNotifierEvent.Event.EventNewMessage)) { // 新消息
            // 给广播提交一个带消息对象的intent
            EMMessage message = (EMMessage) event.getData();
            Log.d("tracer_event", message + "");
            Intent intent = new Intent(ChatHelper.getNewMessageBroadcastAction2());
            intent.putExtra("msgid", message.getMsgId());
            intent.putExtra("message", message);
            intent.putExtra("from", message.getFrom());
            intent.setPackage(service.getPackageName());
            // An ordered broadcast is delivered to one receiver at a time by priority, so the
            // service's priority-1 receiver runs before default-priority ones, and any receiver
            // may abort it.
            service.sendOrderedBroadcast(intent, null);

            MessageBody body = message.getBody();
            if (body instanceof FileMessageBody) {
                FileMessageBody fileMessage = (FileMessageBody) body;
                // 设置文件下载的结果回调
                fileMessage.setDownloadCallback(new StatusCallback(this));
            }
        }
    }
}
