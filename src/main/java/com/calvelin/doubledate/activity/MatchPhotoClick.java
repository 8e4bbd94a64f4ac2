/*
 * Shows the task photo of the join chosen by MatchGroupCallback full screen when the task card is
 * tapped.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.calvelin.doubledate.beans.match.join.MatchJoin;
import com.calvelin.doubledate.utils.IdGenerator;

class MatchPhotoClick implements View.OnClickListener {

  private final MatchGroupCallback outer;
  private final MatchJoin join;

  MatchPhotoClick(MatchGroupCallback matchGroupCallback, MatchJoin join) {
    outer = matchGroupCallback;
    this.join = join;
  }

  @Override
  public void onClick(View v) {
    // An empty or null taskPath makes the tap do nothing; otherwise the stored path gets the head
    // prefix and is passed to the viewer as the intent's data URI.
    if (!TextUtils.isEmpty(join.taskPath)) {
      Uri uri = Uri.parse(IdGenerator.addHeadPrefix(join.taskPath));
      Intent intent = new Intent(outer.activity, PhotoBigViewActivity.class);
      intent.setData(uri);
      outer.activity.startActivity(intent);
    }
  }
}
