/*
 * On a tap it opens the AlertDialog activity for a result, to confirm resending a message. The
 * intent carries the resend title and message strings, a cancel flag and the row position. The
 * request code depends on the message type.
 */
package com.calvelin.doubledate.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.activity.AlertDialog;

class ResendClickListener implements View.OnClickListener {

    final ChatMessageAdapter adapter;
    final int position;
    final EMMessage message;

    ResendClickListener(ChatMessageAdapter adapter, int position, EMMessage message) {
        this.adapter = adapter;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // The intent is built for every type, but only text, voice, image, location, file and
        // video messages start it, with codes 5, 6, 7, 8, 10 and 14. Any other type makes the tap
        // do nothing.
        Intent intent = new Intent(adapter.activity, AlertDialog.class);
        intent.putExtra("msg", adapter.activity.getString(R.string.confirm_resend));
        intent.putExtra("title", adapter.activity.getString(R.string.resend));
        intent.putExtra("cancel", true);
        intent.putExtra("position", position);
        // The request code tells the chat screen which kind of message to resend
        if (message.getType() == EMMessage.Type.TXT)
            adapter.activity.startActivityForResult(intent, 5);
        else if (message.getType() == EMMessage.Type.VOICE)
            adapter.activity.startActivityForResult(intent, 6);
        else if (message.getType() == EMMessage.Type.IMAGE)
            adapter.activity.startActivityForResult(intent, 7);
        else if (message.getType() == EMMessage.Type.LOCATION)
            adapter.activity.startActivityForResult(intent, 8);
        else if (message.getType() == EMMessage.Type.FILE)
            adapter.activity.startActivityForResult(intent, 10);
        else if (message.getType() == EMMessage.Type.VIDEO)
            adapter.activity.startActivityForResult(intent, 14);
    }
}
