/*
 * Long-pressing a row opens the context menu screen for a result, sending the row position and the
 * LOCATION type ordinal. Request code 3 lets the activity's onActivityResult recognise the reply.
 */
package com.calvelin.doubledate.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.activity.ContextMenu;

class MessageLongClickListener implements View.OnLongClickListener {
    final ChatMessageAdapter chatAdapter;
    final int position;

    MessageLongClickListener(ChatMessageAdapter chatAdapter, int position) {
        this.chatAdapter = chatAdapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        chatAdapter.activity.startActivityForResult(
                new Intent(chatAdapter.activity, ContextMenu.class).putExtra("position", position)
                        .putExtra("type", EMMessage.Type.LOCATION.ordinal()), 3);
        // Returning false leaves the long press unconsumed, so the view's ordinary click handling
        // may also run when the finger lifts.
        return false;

    }
}
