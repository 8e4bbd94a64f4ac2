/*
 * Closes the ChatGroupSuccessDialog it was built with when the bound view is tapped, and does
 * nothing else.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ChatGroupSuccessDismissListener implements View.OnClickListener {
    final ChatGroupSuccessDialog dialog;

    ChatGroupSuccessDismissListener(ChatGroupSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
