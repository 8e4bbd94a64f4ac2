/*
 * Row holder for a pending single join, adding an agree button to the reply button from
 * SingleFailHolder. Each holder builds its own progress and agree dialogs once. refresh installs a
 * SingleAgreeClickListener, and bindJoin styles the button as picked only when this join sits at
 * selectedPosition.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.activityjoin.ActivitySingleJoin;

class SingleNormalHolder extends SingleFailHolder {
    public TextView agreeButton;
    /**
     * Shown by SingleAgreeClickListener when no pick can be made yet. Its buttons are handled by
     * AgreeDialogCallback.
     */
    DDAlertDialog agreeDialog;
    final JoinListAdapter adapter2;
    /**
     * Not cancelable, so only code closes it; ReadyConfirmDialogCallback shows it when the agree
     * request starts.
     */
    ProgressDialog progressDialog;

    SingleNormalHolder(JoinListAdapter paramJoinListAdapter) {
        super(paramJoinListAdapter);
        adapter2 = paramJoinListAdapter;
        progressDialog = new ProgressDialog(this.adapter2.activity);
        progressDialog.setMessage("正在同意活动...");
        progressDialog.setCancelable(false);
        agreeDialog = new DDAlertDialog(this.adapter2.activity);
        agreeDialog.setTitle("同意未生效");
        agreeDialog.setContentText("活动成行需要同意四个小伙伴，还差一位哦~再等等或者先跟Ta聊聊吧");
        agreeDialog.setButtonTexts("聊聊先","等待");
        agreeDialog.setListener(new AgreeDialogCallback(this));
    }

    @Override
    public void refresh() {
        super.refresh();
        if (agreeButton != null) {
            agreeButton.setOnClickListener(new SingleAgreeClickListener(this));
        }
    }

    @Override
    protected void bindJoin(ActivitySingleJoin paramActivitySingleJoin) {
        super.bindJoin(paramActivitySingleJoin);

        // A negative selectedPosition means no pick, so the index test is skipped. With
        // selectedPosition 2, only the row whose join is at index 2 gets the picked style.
        if ((adapter2.activity.selectedPosition >= 0) &&
                (adapter2.activity.joinList.indexOf(join) == adapter2.activity.selectedPosition)) {
            agreeButton.setBackgroundResource(R.drawable.red_bg_4dp_corner_selector);
            agreeButton.setTextColor(adapter2.activity.getResources().getColorStateList(R.color.white));
            agreeButton.setText("已同意1/2");
        } else {
            // Every other row is reset to the plain style, which recycled holders that were styled
            // as picked need.
            agreeButton.setBackgroundResource(R.drawable.normal_white_bg_gray_stroke_selector);
            agreeButton.setTextColor(adapter2.activity.getResources().getColorStateList(R.color.normal_text_red));
            agreeButton.setText("同意");
        }
    }
}
