/*
 * A long press on a video message opens the ContextMenu activity for a result under request code
 * 3. It passes the row position and the ordinal of the VIDEO message type.
 */
package com.calvelin.doubledate.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.activity.ContextMenu;

class VideoLongClickListener implements View.OnLongClickListener {

    final ChatMessageAdapter adapter;
    final int position;

    VideoLongClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.activity.startActivityForResult((new Intent(adapter.activity, ContextMenu.class)).putExtra("position", position)
                .putExtra("type", EMMessage.Type.VIDEO.ordinal()), 3);
        // Returning true consumes the long press, so no click is also delivered.
        return true;
    }

}
