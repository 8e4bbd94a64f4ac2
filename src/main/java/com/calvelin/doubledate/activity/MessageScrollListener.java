/*
 * Pages older messages into ChatActivity's list when scrolling stops at the top. It loads up to 20
 * messages older than the first one shown from the local database, and the haveMoreData flag
 * shared with ChatActivity ends paging once the history runs out.
 */
package com.calvelin.doubledate.activity;

import android.widget.AbsListView;

import com.easemob.chat.EMMessage;

import java.util.List;

class MessageScrollListener implements AbsListView.OnScrollListener {

    final ChatActivity chatActivity;

    MessageScrollListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE : // 是当屏幕停止滚动时(静止的时候)
                // 判断滚动到顶部
                if (view.getFirstVisiblePosition() == 0 && !chatActivity.isLoading && chatActivity.haveMoreData) {
                    List<EMMessage> messages;
                    try {
                        // chatType 1 uses loadMoreMsgFromDB; any other value uses the group
                        // loader.
                        if (chatActivity.chatType == 1){
                            messages = chatActivity.conversation.loadMoreMsgFromDB(chatActivity.messageAdapter.getMessageAt(0).getMsgId(), 20);
                        }else{
                            messages = chatActivity.conversation.loadMoreGroupMsgFromDB(chatActivity.messageAdapter.getMessageAt(0).getMsgId(), 20);
                        }
                    } catch (Exception e1) {
                        // If loading throws, this scroll event is dropped and both flags stay as
                        // they were.
                        break;
                    }

                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                    }

                    if (messages.size() != 0) {
                        chatActivity.messageAdapter.notifyDataSetChanged();
                        // Selecting size - 1 lands on the newest of the loaded messages, just
                        // above the old first row; for example, 20 loaded gives position 19.
                        chatActivity.listView.setSelection(messages.size() - 1);
                        // A short page means the database ran out: 20 loaded keeps paging on,
                        // while 7 or 0 loaded turns haveMoreData off.
                        if (messages.size() != 20) {

                            chatActivity.haveMoreData = false;

                        }
                    } else {

                        chatActivity.haveMoreData = false;
                    }
                    chatActivity.isLoading = false;
                }
                break;

            default :
                break;

        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

}
