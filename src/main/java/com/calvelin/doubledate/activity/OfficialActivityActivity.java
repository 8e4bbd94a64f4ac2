/*
 * A detail page for an official event, showing its title, detail text, a matching count, up to six
 * avatars and a video, with consult, more, share and sign-up buttons. It opens with either a full
 * OfficialActivity parcelable, an id extra, or an id taken from a link's "activity_id" query
 * parameter, and finishes when none is present. The event is fetched by id unless it was passed
 * in. On every start, a logged-in user's join status is fetched, and updateButtons sets the
 * buttons from matchStatus. The video is released on stop and given a new MediaPlayer on later
 * starts; SignUpHelper also receives every activity result.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.analytics.record.OfficialActivityEvent;
import com.calvelin.doubledate.beans.OfficialActivity;
import com.calvelin.doubledate.beans.match.join.MatchJoin;
import com.calvelin.doubledate.signup.SignUpHelper;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.AppUtils;
import com.calvelin.doubledate.utils.ClickThrottle;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.LoginChecker;
import com.calvelin.doubledate.views.DDVideoView;
import com.calvelin.doubledate.webview.WebViewActivity;

public class OfficialActivityActivity extends BaseActivity implements View.OnClickListener {

  /**
   * When a parcelable is given, its id replaces any id extra in onCreate.
   */
  public static final String EXTRA_ACTIVITY_ID = "official_activity_id";
  public static final String EXTRA_ACTIVITY = "official_activity";
  /**
   * In onActivityResult, RESULT_OK with this code re-runs refreshStatus, for example after the
   * user logs in.
   */
  public static final int REQUEST_LOGIN = 2222;

  String activityId;
  OfficialActivity activity;

  private TextView joinNumText;
  private TextView detailText;
  private TextView moreText;

  private LinearLayout consultLayout;
  private TextView joinText;
  private TextView payJoinText;

  MatchJoin matchJoin;
  SignUpHelper resultHelper;

  private DDVideoView videoView;
  private ProgressBar progressBar;

  private SimpleDraweeView user1Avatar;
  private SimpleDraweeView user2Avatar;
  private SimpleDraweeView user3Avatar;
  private SimpleDraweeView user4Avatar;
  private SimpleDraweeView user5Avatar;
  private SimpleDraweeView user6Avatar;
  private TextView titleText;

  /**
   * Starts at 0. updateButtons treats 2 as matching in progress and any other value as the default
   * sign-up state. It is package-private, so classes in this package can set it.
   */
  int matchStatus = 0;
  /**
   * Lets onStart tell the first start, which needs no new player, apart from later starts that
   * follow the release in onStop.
   */
  private boolean firstStart = true;

  public static void start(Activity activity, String activityId) {
    Intent intent = new Intent(activity, OfficialActivityActivity.class);
    intent.putExtra(EXTRA_ACTIVITY_ID, activityId);
    activity.startActivity(intent);
  }

  /**
   * Passing the whole object lets loadActivity skip the network fetch and show the event at once.
   */
  public static void start(Activity activity, OfficialActivity official) {
    Intent intent = new Intent(activity, OfficialActivityActivity.class);
    intent.putExtra(EXTRA_ACTIVITY, official);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The id is looked up in order: the id extra, then the parcelable, then the link data, the
    // last only if the id is still empty.
    if (getIntent() != null) {
      activityId = getIntent().getStringExtra(EXTRA_ACTIVITY_ID);
      activity = getIntent().getParcelableExtra(EXTRA_ACTIVITY);
      if (TextUtils.isEmpty(activityId)) {
        Uri data = getIntent().getData();
        if (data != null) {
          activityId = data.getQueryParameter("activity_id");
        }
      }
    }

    // With nothing to show, the screen finishes and returns before any view is touched.
    if (TextUtils.isEmpty(activityId) && activity == null) {
      finish();
      return;
    }

    // The parcelable's id wins, so later requests and events use the id of the event actually
    // shown.
    if (activity != null) {
      activityId = activity.id;
    }

    setContentView(R.layout.activity_official_activity);
    View topMargin = findViewById(R.id.status_bar_margin);
    AppUtils.setStatusBarPadding(this, topMargin, topMargin);

    findViewById(R.id.right_btn).setOnClickListener(this);
    findViewById(R.id.back_im).setOnClickListener(this);

    consultLayout = (LinearLayout) findViewById(R.id.consult);
    consultLayout.setOnClickListener(this);
    joinText = (TextView) findViewById(R.id.join);
    payJoinText = (TextView) findViewById(R.id.pay_join);
    progressBar = (ProgressBar) findViewById(R.id.progress_bar);

    initViews();
    loadActivity();
    resultHelper = new SignUpHelper(this);
  }

  /**
   * Logged-out users get the default buttons at once. Logged-in users see the progress bar until
   * the join callback answers.
   */
  private void refreshStatus() {
    if (!LoginChecker.isLoggedIn()) {
      progressBar.setVisibility(View.GONE);
      updateButtons();
    } else {
      progressBar.setVisibility(View.VISIBLE);
      ApiRequestManager.fetchMatchJoin(activityId, new OfficialActivityJoinCallback(this));
    }
  }

  /**
   * Re-enables the join button and then picks the handlers by matchStatus. For example, a status
   * of 2 shows "匹配中..." on the pay button and hides the join button, while any other value resets
   * the join text and wires both buttons. The progress bar is hidden at the end in every case.
   */
  final void updateButtons() {
    joinText.setEnabled(true);
    switch (matchStatus) {
      case 2:
        payJoinText.setText("匹配中...");
        payJoinText.setOnClickListener(new OfficialMatchClickListener(this));
        joinText.setVisibility(View.GONE);
        break;
      default:
        joinText.setText("报名匹配");
        joinText.setOnClickListener(new OfficialApplyClickListener(this));
        payJoinText.setOnClickListener(new OfficialJoinClickListener(this));
        break;
    }
    progressBar.setVisibility(View.GONE);
  }

  private void initViews() {
    joinNumText = (TextView) findViewById(R.id.join_num);
    detailText = (TextView) findViewById(R.id.detail);
    moreText = (TextView) findViewById(R.id.more);
    titleText = (TextView) findViewById(R.id.title_text);
    user1Avatar = (SimpleDraweeView) findViewById(R.id.user1);
    user2Avatar = (SimpleDraweeView) findViewById(R.id.user2);
    user3Avatar = (SimpleDraweeView) findViewById(R.id.user3);
    user4Avatar = (SimpleDraweeView) findViewById(R.id.user4);
    user5Avatar = (SimpleDraweeView) findViewById(R.id.user5);
    user6Avatar = (SimpleDraweeView) findViewById(R.id.user6);
    findViewById(R.id.hint_view).setOnClickListener(new OfficialHintClickListener(this));

    videoView = (DDVideoView) findViewById(R.id.dd_video_view);
  }

  private void loadActivity() {
    if (activity == null) {
      ApiRequestManager.fetchOfficialActivity(activityId, new OfficialActivityLoadCallback(this));
    } else {
      showActivity();
    }
  }

  /**
   * The count line is joinNum minus matchNum; for example, 30 joined and 12 matched gives
   * "18人正在匹配玩伴". picPaths is split on commas. Fewer than six paths throw at the first missing
   * index, which is caught, so "a,b,c" loads three avatars and leaves the rest unchanged.
   */
  final void showActivity() {
    if (activity != null) {
      joinNumText.setText(Html.fromHtml((activity.joinNum - activity.matchNum) + "人正在匹配玩伴"));
      detailText.setText(activity.detail);
      titleText.setText(activity.title);
      moreText.setOnClickListener(this);
      if (!TextUtils.isEmpty(activity.picPaths)) {
        String[] paths = activity.picPaths.split(",");
        try {
          ImageLoader.load(user1Avatar, paths[0], ImageSize.SIZE_MIDDLE);
          ImageLoader.load(user2Avatar, paths[1], ImageSize.SIZE_MIDDLE);
          ImageLoader.load(user3Avatar, paths[2], ImageSize.SIZE_MIDDLE);
          ImageLoader.load(user4Avatar, paths[3], ImageSize.SIZE_MIDDLE);
          ImageLoader.load(user5Avatar, paths[4], ImageSize.SIZE_MIDDLE);
          ImageLoader.load(user6Avatar, paths[5], ImageSize.SIZE_MIDDLE);
        } catch (Exception ignored) {
        }
      }
      // The video view is made visible, given mediaUrl and picPath as its image path, and
      // prepared.
      videoView.setVisibility(View.VISIBLE);
      videoView.setPath(activity.mediaUrl);
      videoView.setImagePath(activity.picPath);
      videoView.prepare();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only REQUEST_LOGIN with RESULT_OK is handled here. Every result, whatever its code, is also
    // passed on to resultHelper.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case REQUEST_LOGIN:
          refreshStatus();
          break;
      }
    }
    resultHelper.onActivityResult(resultCode, requestCode, data);
  }

  @Override
  public void onClick(View v) {
    // ClickThrottle drops quick repeated taps, so one double tap does not send events twice or
    // open two screens.
    if (ClickThrottle.isDoubleClick()) {
      return;
    }
    switch (v.getId()) {
      case R.id.back_im:
        finish();
        break;
      // Sends a Umeng event and an OfficialActivityEvent. A logged-out user is sent to login;
      // otherwise a chat with "feedbackadmin" opens with a greeting that names the event title.
      case R.id.consult:
        new UmengEventV2("official_ask_click")
            .addParam("activity_theme", activity.title).send();
        new OfficialActivityEvent(activityId, "feedback").send();
        if (!LoginChecker.isLoggedIn()) {
          LoginRegisterActivity.start(this);
        } else {
          ChatActivity.start(this, "feedbackadmin", true, "Hello，你感兴趣的活动是”" + activity.title + "“，对该活动有任何问题都可以咨询我哟~" + "我的工作时间是周⼀到周五，早10:00-晚8:00哦～");
        }
        break;
      // moreText gets its listener only in showActivity, so this case runs only once the event is
      // loaded. The web page opens only when infoUrl is non-empty.
      case R.id.more:
        new UmengEventV2("official_more_click")
            .addParam("activity_theme", activity.title).send();
        new OfficialActivityEvent(activityId, "detail_page").send();
        if (!TextUtils.isEmpty(activity.infoUrl)) {
          String title = "发现一个小聚: " + activity.title;
          WebViewActivity.start(this, activity.infoUrl, null, title, null);
        }
        break;
      case R.id.right_btn:
        showShareDialog();
        break;
    }
  }

  /**
   * Returns early until the event is loaded. Both share targets get the same title and the dialog.
   */
  private void showShareDialog() {
    if (activity == null) {
      return;
    }
    new OfficialActivityEvent(activityId, "share").send();
    WechatShareDialog dialog = new WechatShareDialog(this);
    String title = "发现一个小聚: " + activity.title;
    dialog.setShareText("分享到微信");
    dialog.setMomentsClickListener(new OfficialShareMomentClickListener(this, title, dialog));
    dialog.setFriendClickListener(new OfficialShareWechatClickListener(this, title, dialog));
    dialog.show();
  }

  /**
   * refreshStatus runs on every start, including the first, so the join status is re-read when the
   * user returns from login or other screens.
   */
  @Override
  protected void onStart() {
    super.onStart();
    if (firstStart) {
      firstStart = false;
    } else {
      if (activity != null) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        videoView.setMediaPlayer(mediaPlayer);
        videoView.prepare();
      }
    }
    refreshStatus();
  }

  /**
   * The player is released on each stop, which is why onStart builds a new MediaPlayer before
   * preparing again.
   */
  @Override
  protected void onStop() {
    super.onStop();
    videoView.release();
  }

  /**
   * Back first leaves full-screen video and closes the page only on a later press.
   */
  @Override
  public void onBackPressed() {
    if (videoView.isFullScreen()) {
      videoView.setFullScreen(false);
    } else {
      super.onBackPressed();
    }
  }
}
