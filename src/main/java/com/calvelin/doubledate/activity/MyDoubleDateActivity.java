/*
 * A login-only menu screen with two items, joined activities and own moments. Each item opens
 * UserMomentsActivity for the current user with a different load type. Every time the screen
 * resumes, it requests the current user's moment detail, and MyMomentCallback handles the reply.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.views.SettingsPageItemView;

public class MyDoubleDateActivity extends BaseActivity implements View.OnClickListener {

  SettingsPageItemView joinedActivityItem;

  SettingsPageItemView myMomentItem;

  @Override
  protected boolean requiresLogin() {
    return true;
  }

  @Override
  protected void setup(Bundle savedInstanceState) {
    super.setup(savedInstanceState);

    setContentView(R.layout.my_double_date_activity);

    joinedActivityItem = (SettingsPageItemView) findViewById(R.id.joined_activity);
    joinedActivityItem.setOnClickListener(this);

    myMomentItem = (SettingsPageItemView) findViewById(R.id.my_moment);
    myMomentItem.setOnClickListener(this);

  }

  /**
   * The request is skipped when the current user id is null or empty, so the API is never called
   * with a blank id.
   */
  private void loadUserId() {
    String userId = DemoApplication.getCurrentUserId();
    if (!TextUtils.isEmpty(userId)) {
      ApiRequestManager.fetchMomentDetail(userId, new MyMomentCallback(this));
    }
  }

  /**
   * Both items read the current user id at click time, not at setup.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.joined_activity:
        UserMomentsActivity.start(this, UserMomentsActivity.LOAD_TYPE_JOINED,
            DemoApplication.getCurrentUserId());
        break;
      case R.id.my_moment:
        UserMomentsActivity.start(this, UserMomentsActivity.LOAD_TYPE_SELF,
            DemoApplication.getCurrentUserId());
        break;
    }
  }

  /**
   * Loading here rather than in setup repeats the request each time the screen comes back to the
   * foreground.
   */
  @Override
  protected void onResume() {
    super.onResume();
    loadUserId();
  }
}
