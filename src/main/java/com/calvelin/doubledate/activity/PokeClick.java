/*
 * Handles the poke button on a profile. After a double-click check and an analytics event, it
 * either claims an available reward behind a progress dialog or plays the poke animation and sends
 * a poke. It asks for confirmation only on the first poke.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.utils.ClickThrottle;

class PokeClick implements View.OnClickListener {

  final PersonalProfileActivity activity;

  PokeClick(PersonalProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Taps that ClickThrottle counts as double clicks are dropped entirely, so no event is logged.
    if (!ClickThrottle.isDoubleClick()) {
      new UmengEventV2("user_like_click").withUser(activity.user)
          .addParam("user2_harass", String.valueOf(activity.user.chatLimit))
          .send();
      if (activity.hongbaoAvailable) {
        ProgressDialog progressDlg = new ProgressDialog(activity);
        progressDlg.setMessage("正在获取数据...");
        // The dialog can't be cancelled by the user; it is handed to NewUserHongbaoCallback along
        // with this handler.
        progressDlg.setCancelable(false);
        progressDlg.show();
        ApiRequestManager.claimReward(activity.userId, new NewUserHongbaoCallback(this, progressDlg));
      } else {
        if (!activity.pokeIconAnimatorSet.isRunning()){
          activity.pokeIconAnimatorSet.start();
        }
        // The flag is keyed by the current user id and defaults to true. It is cleared before the
        // dialog shows, so the prompt appears at most once per user even if it is dismissed.
        if (AppPreferences.getInstance(activity)
          .getBoolean(DemoApplication.getCurrentUserId() + "_first_poke_2.0", true)) {
          AppPreferences.getInstance(activity).putBoolean(DemoApplication.getCurrentUserId() + "_first_poke_2.0", false);
          final DDAlertDialog customDialog = new DDAlertDialog(activity);
          customDialog.setListener(new PokeDialogCallback(this, customDialog));
          customDialog.setTitle("对Ta有好感？");
          customDialog.setContentText("表示好感能增加彼此熟识的概率。每次好感都将给对方转入0.1元的好感红包");
          customDialog.setButtonTexts("取消", "确定");
          customDialog.show();
        } else {
          // Later pokes skip the prompt and send directly.
          activity.sendPokeHongbao();
        }
      }
    }
  }
}
