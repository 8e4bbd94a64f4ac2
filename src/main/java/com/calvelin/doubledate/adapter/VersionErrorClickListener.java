/*
 * Click handler for a chat message the app cannot display. Tapping it only shows a short toast
 * through the adapter's context and opens nothing.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.Toast;

import com.calvelin.doubledate.utils.ToastUtils;

/**
 * A message this version cannot show: asks the user to update the app.
 */
class VersionErrorClickListener implements View.OnClickListener {
    final ChatMsgAdapter adapter;

    VersionErrorClickListener(ChatMsgAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ToastUtils.showToast(adapter.context, "请升级到最新版本查看此消息", Toast.LENGTH_SHORT);
    }
}
