/*
 * Handles a chosen report reason. The index which selects the text from the shared array, so 0
 * picks its first entry. That text is sent as feedback type 0 for the user, then the hint flag is
 * stored and the row is hidden.
 */
package com.calvelin.doubledate.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ApiRequestManager;

class ReportReasonItemClickListener implements DialogInterface.OnClickListener {
    final ReportReasonClickListener parent;
    final String[] reasons;

    ReportReasonItemClickListener(ReportReasonClickListener parent, String[] reasons) {
        this.parent = parent;
        this.reasons = reasons;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiRequestManager.sendFeedback(0, reasons[which], parent.userId, null);
        AppPreferences.getInstance(parent.chatAdapter.context).setBoolean(parent.configKey, true);
        parent.itemView.setVisibility(View.GONE);
    }
}
