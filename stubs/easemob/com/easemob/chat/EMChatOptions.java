// Stand-in replacement of the Easemob SDK class com.easemob.chat.EMChatOptions for this build.
package com.easemob.chat;

/**
 * Only keeps two notification flags; both start true.
 */
public class EMChatOptions {

    private boolean noticeBySound = true;
    private boolean noticedByVibrate = true;

    public void setNoticeBySound(boolean noticeBySound) {
        this.noticeBySound = noticeBySound;
    }

    public boolean getNoticedBySound() {
        return noticeBySound;
    }

    public void setNoticedByVibrate(boolean noticedByVibrate) {
        this.noticedByVibrate = noticedByVibrate;
    }

    public boolean getNoticedByVibrate() {
        return noticedByVibrate;
    }
}
