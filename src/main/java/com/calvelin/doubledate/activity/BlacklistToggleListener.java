/*
 * Toggles whether the single chat partner is blacklisted, using ChatDetailsActivity.inBlacklist as
 * the current state. Removal takes effect at once, while adding first asks for confirmation in a
 * DDAlertDialog whose BlacklistDialogCallback performs the change and updates the switch.
 */
package com.calvelin.doubledate.activity;

import android.view.View;
import android.widget.ImageView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.blacklist.ChatFacade;

class BlacklistToggleListener implements View.OnClickListener {
    final ChatDetailsActivity chatDetailsActivity;
    final ImageView switchView;

    BlacklistToggleListener(ChatDetailsActivity activity, ImageView switchView) {
        this.chatDetailsActivity = activity;
        this.switchView = switchView;
    }

    @Override
    public void onClick(View view) {
        // Turning the switch off needs no confirmation; the flag and the off image are updated
        // right after the removal call.
        if (chatDetailsActivity.inBlacklist) {
            ChatFacade.getInstance().removeFromBlacklist(chatDetailsActivity.singleUserId);
            chatDetailsActivity.inBlacklist = false;
            switchView.setImageResource(R.drawable.btn_switch_off);
        } else {
            final DDAlertDialog dialog = new DDAlertDialog(chatDetailsActivity);
            dialog.setContentText("加入黑名单, 你将不再接收到对方的信息");
            dialog.setButtonTexts("取消", "确定");
            dialog.setListener(new BlacklistDialogCallback(this, dialog));
            dialog.show();
        }
    }
}
