/*
 * On click, starts MainActivity from the adapter's activity. The static pendingMeTab flag is set
 * before startActivity is called.
 */
package com.calvelin.doubledate.adapter;

import android.content.Intent;
import android.view.View;

import com.calvelin.doubledate.activity.MainActivity;

class SystemMsgMainClickListener implements View.OnClickListener {

    final SystemMsgAdapter adapter;

    SystemMsgMainClickListener(SystemMsgAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, MainActivity.class);
        MainActivity.pendingMeTab = true;
        adapter.activity.startActivity(intent);
    }
}
