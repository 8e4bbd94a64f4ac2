/*
 * Handles the agree button of a single-join row. It lets the user pick two single joins in turn
 * through JoinListActivity.selectedPosition, where any negative value means nothing is picked.
 * With no pick, a tap picks this row, unless isLoading (set when exactly one single join was
 * loaded) is true, in which case it only shows the holder's agree dialog. A second tap on the same
 * row clears the pick. A tap on another row makes it the second pick and opens a dialog whose
 * ReadyConfirmDialogCallback sends both ids.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.utils.ClickThrottle;

class SingleAgreeClickListener implements View.OnClickListener {
    final SingleNormalHolder holder;

    SingleAgreeClickListener(SingleNormalHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View paramView) {
        // Every tap is filtered through ClickThrottle first, so a rapid repeat does nothing.
        if (!ClickThrottle.isDoubleClick()) {
            // indexOf relies on equals and gives -1 if this join is no longer in the list.
            int i = holder.adapter2.activity.joinList.indexOf(holder.join);
            DDAlertDialog localDDAlertDialog;
            if (this.holder.adapter2.activity.selectedPosition < 0) {
                // With only one single join there is no second one to pick, so the agree dialog is
                // shown and no pick is recorded.
                if (this.holder.adapter2.activity.isLoading) {
                    holder.agreeDialog.show();
                } else {
                    // The row's index becomes the first pick; tapping the row at index 3 sets
                    // selectedPosition to 3, which SingleNormalHolder.bindJoin then styles as
                    // picked.
                    holder.adapter2.activity.selectedPosition = i;
                    this.holder.adapter2.activity.refreshTitleBar();
                    String str = DemoApplication.getCurrentUserId() + "_showed_agree_single_join_first_guide";
                    // The per-user flag is set before the guide is shown, so the guide appears
                    // once per user id.
                    if (!AppPreferences.get(this.holder.adapter2.activity).getBoolean(str, false)) {
                        AppPreferences.get(this.holder.adapter2.activity).putBoolean(str, true);
                        localDDAlertDialog = new DDAlertDialog(this.holder.adapter2.activity);
                        localDDAlertDialog.setTitle("再同意一个");
                        localDDAlertDialog.setContentText("活动成行需要四个小伙伴哦，再同意一位单人报名的小伙伴就行啦");
                        localDDAlertDialog.setSingleButtonText("好");
                        localDDAlertDialog.setListener(new FirstGuideDialogCallback(this, localDDAlertDialog));
                        localDDAlertDialog.show();
                    }
                }
            } else if (this.holder.adapter2.activity.selectedPosition == i) {
                // Tapping the current pick again clears the selection.
                this.holder.adapter2.activity.selectedPosition = -1;
                this.holder.adapter2.activity.refreshTitleBar();
            } else {
                // The second pick's button is restyled at once, before the user confirms or
                // cancels the dialog below.
                holder.agreeButton.setText("已同意2/2");
                holder.agreeButton.setBackgroundResource(R.drawable.red_bg_4dp_corner_selector);
                holder.agreeButton.setTextColor(holder.adapter2.activity.getResources().getColorStateList(R.color.white));
                localDDAlertDialog = new DDAlertDialog(holder.adapter2.activity);
                localDDAlertDialog.setTitle("准备好了吗？");
                localDDAlertDialog.setContentText("你和玩伴商量好了吗？确定意味着你俩同意和他俩出行");
                localDDAlertDialog.setButtonTexts("取消", "确定");
                localDDAlertDialog.setListener(new ReadyConfirmDialogCallback(this, localDDAlertDialog));
                localDDAlertDialog.show();
            }
        }
    }
}
