/*
 * Opens the question page in the in-app web view. The address is a fixed base with the fragment's
 * activityId appended as the scene_id value, and the two trailing arguments are null.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.webview.WebViewActivity;

class MatchInfoQuestionClick implements View.OnClickListener {

  private final OfficialActivityMatchFragmentInfo fragment;

  MatchInfoQuestionClick(OfficialActivityMatchFragmentInfo fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    String url = "http://www.app.example/qa/question?scene_id=" + fragment.activityId;
    WebViewActivity.start(fragment.getActivity(), url, null, null);
  }
}
