/*
 * Handles the confirmation dialog shown when a second single join is picked. Cancelling closes it
 * and redraws the title bar. Confirming closes it, shows the holder's progress dialog and sends
 * both picked join ids through ApiRequestManager.fetchJoinBasic.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.activityjoin.ActivityJoinBase;
import com.calvelin.doubledate.beans.activityjoin.ActivitySingleJoin;
import com.calvelin.doubledate.manager.ApiRequestManager;

class ReadyConfirmDialogCallback implements DialogActionListener {
    final SingleAgreeClickListener holder;
    final DDAlertDialog dialog;

    ReadyConfirmDialogCallback(SingleAgreeClickListener holder, DDAlertDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void dismissDialog() {
        this.dialog.dismiss();
        // Reaches the activity through the listener's holder and its adapter.
        this.holder.holder.adapter2.activity.refreshTitleBar();
    }

    @Override
    public void onConfirm() {
        this.dialog.dismiss();
        this.holder.holder.progressDialog.show();
        // The first id is from the join at selectedPosition (the first pick) and the second is
        // from this holder's join. selectedPosition must be a valid index here, or getItem fails.
        ApiRequestManager.fetchJoinBasic(
                ((ActivityJoinBase) this.holder.holder.adapter2.getItem(this.holder.holder.adapter2.activity.selectedPosition)).id,
                ((ActivitySingleJoin) this.holder.holder.join).id,
                new JoinActivityCallback(this));
    }

    @Override
    public void onNeutral() {
    }
}
