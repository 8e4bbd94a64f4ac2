/*
 * Reports to the analytics agent how long a message took to send. The milliseconds elapsed since
 * startTime are cast to int and sent twice under an event name chosen by message type: once with a
 * status map and once as a plain duration.
 */
package com.calvelin.doubledate.adapter;

import com.easemob.chat.EMMessage;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息发送时间统计
 */
class MessageSendStatsRunnable implements Runnable {
    final ChatMessageAdapter chatAdapter;
    final long startTime;
    final EMMessage message;

    MessageSendStatsRunnable(ChatMessageAdapter chatAdapter, long startTime, EMMessage message) {
        this.chatAdapter = chatAdapter;
        this.startTime = startTime;
        this.message = message;
    }

    @Override
    public void run() {
        long time = System.currentTimeMillis() - startTime;
        // The int cast holds elapsed times up to Integer.MAX_VALUE milliseconds, roughly 24.8
        // days; for example, a 1500 ms send reports a duration of 1500.
        final int duration = (int) time;
        Map<String, String> value = new HashMap<String, String>();
        // Any status other than SUCCESS, including one still in progress, is recorded as
        // "failure".
        if (message.status == EMMessage.Status.SUCCESS) {
            value.put("status", "success");
        } else {
            value.put("status", "failure");
        }
        // TXT and LOCATION share the text event. Any type not listed falls through the switch and
        // reports nothing.
        switch (message.getType()) {
            case TXT:
            case LOCATION:
                MobclickAgent.onEventValue(chatAdapter.activity, "text_msg", value, duration);
                MobclickAgent.onEventDuration(chatAdapter.activity, "text_msg", duration);
                break;
            case VOICE:
                MobclickAgent.onEventValue(chatAdapter.activity, "voice_msg", value, duration);
                MobclickAgent.onEventDuration(chatAdapter.activity, "voice_msg", duration);
                break;
            case IMAGE:
                MobclickAgent.onEventValue(chatAdapter.activity, "img_msg", value, duration);
                MobclickAgent.onEventDuration(chatAdapter.activity, "img_msg", duration);
                break;
            case VIDEO:
                MobclickAgent.onEventValue(chatAdapter.activity, "video_msg", value, duration);
                MobclickAgent.onEventDuration(chatAdapter.activity, "video_msg", duration);
                break;
        }
    }

}
