/*
 * Chooses what the match-success continue button does: jump back into the match scene, or offer a
 * two-item sign-up dialog.
 */
package com.calvelin.doubledate.activity;

import android.app.AlertDialog;
import android.view.View;

class MatchChoiceClick implements View.OnClickListener {

  final MatchGroupCallback outer;

  MatchChoiceClick(MatchGroupCallback matchGroupCallback) {
    outer = matchGroupCallback;
  }

  @Override
  public void onClick(View v) {
    // Only a loaded group with a match and a join whose status equals 2 goes straight to the
    // scene; any missing piece falls back to the dialog.
    if (outer.activity.matchGroup != null && outer.activity.matchGroup.match != null && outer.activity.matchJoin != null
        && outer.activity.matchJoin.status == 2) {
      OfficialActivityMatchActivity.start(outer.activity, outer.activity.matchGroup.match.sceneId);
    } else {
      new AlertDialog.Builder(outer.activity)
          .setItems(new String[]{"普通匹配", "优先匹配"}, new MatchTypeDialogClick(this))
          .create()
          .show();
    }
  }
}
