/*
 * Fills the match-success screen's score and reason text from the fetched MatchReasonBean; on
 * failure the params array is only logged and both views keep their text.
 */
package com.calvelin.doubledate.activity;

import android.util.Log;

import com.calvelin.doubledate.beans.MatchReasonBean;
import com.calvelin.doubledate.manager.ResultCallback;

class MatchReasonCallback implements ResultCallback<MatchReasonBean> {

  private final MatchGroupCallback outer;

  MatchReasonCallback(MatchGroupCallback matchGroupCallback) {
    outer = matchGroupCallback;
  }

  @Override
  public void onSuccess(MatchReasonBean data) {
    // Appending an empty string turns the numeric score into text.
    outer.activity.percentageText.setText(data.score + "");
    outer.activity.reasonText.setText(data.content);
  }

  @Override
  public void onFailure(Object... params) {
    Log.d("dev_error", "params" + params);
  }
}
