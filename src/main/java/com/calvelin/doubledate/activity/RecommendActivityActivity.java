/*
 * Shows a recommended official activity and takes the current user through picking a partner,
 * teaming up and joining it. The activity id comes from an Intent extra or from the query of a
 * data URI, and the screen closes at once without one. Each partner panel exists twice, inline in
 * the scroll content and in a floating top view. applyPartner and showSuccessState switch both
 * copies together between the add-partner, teaming and success states. A side drawer with a
 * single-select contact list supplies partners, and mask overlays with tips are shown over the
 * panels by updateMaskVisibility.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.officialactivity.JoinedActivity;
import com.calvelin.doubledate.beans.officialactivity.OfficialActivity;
import com.calvelin.doubledate.manager.ActivityApi;
import com.calvelin.doubledate.utils.DensityUtils;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.DDLog;
import com.calvelin.doubledate.utils.LoginChecker;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.views.DoubleView;
import com.calvelin.doubledate.views.MyScrollView;
import com.calvelin.doubledate.views.drawer.DrawerView;
import com.calvelin.doubledate.webview.WebViewActivity;
import com.calvelin.doubledate.widget.ExpandListView;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivityActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key written by launch; onCreate reads it first and only then falls back to the data
     * URI.
     */
    public static final String EXTRA_ACTIVITY_ID = "official_activity_id";

    private static final String STATUS_FIRST = "1";
    private static final String STATUS_SECOND = "2";

    String partnerUserId;
    private LinearLayout successLayout;
    private DoubleView successDouble1;
    private DoubleView successDouble2;
    MyScrollView mainScrollView;
    LinearLayout topView;
    private LinearLayout partnerTopLayout;
    private SimpleDraweeView mePhotoTop;
    private SimpleDraweeView partnerPhotoTop;
    private LinearLayout teamingTopLayout;
    private DoubleView teamingTopDouble;
    TextView teamingTopButton;
    private DoubleView successTopDouble2;
    private DoubleView successTopDouble1;
    private LinearLayout successTopLayout;
    LinearLayout floatingTopView;
    private TextView addPartnerTopButton;
    LinearLayout mainMask;
    LinearLayout topMask;
    LinearLayout bottomMask;
    private View enterGroupButton;
    private ImageView topMaskTip;
    private ImageView bottomMaskTip;
    /**
     * Sent as the partner id in joinActivity; while it is null, joinActivity returns without a
     * request.
     */
    String pendingPartnerId;
    String activityId;
    SimpleDraweeView topPic;
    TextView timeText;
    TextView locationText;
    TextView moneyText;
    TextView restrictionText;
    private TextView detailText;
    private ExpandListView expandListView;
    JoinedActivityAdapter joinedAdapter;
    private LinearLayout addPartnerLayout;
    private SimpleDraweeView mePhoto;
    private SimpleDraweeView partnerPhoto;
    private LinearLayout weTeamingLayout;
    private DoubleView teamingDouble;
    TextView teamingButton;
    /**
     * Activity detail; it stays null until assigned, so the detail tap checks it before use.
     */
    OfficialActivity activity;
    /**
     * Double id of the chosen partner, set and cleared by applyPartner; it opens the double space
     * page and is sent with joinActivity.
     */
    String selectedRid;
    /**
     * Looked up from the cache by selectedRid; it guards the cancel-team dialog and joinActivity
     * and gives the nickname shown in dialogs.
     */
    User partnerUser;
    String pendingRid;
    DrawerView drawerView;
    TextView doubleNumText;
    List<JoinedActivity> joinedActivities = new ArrayList<>();
    int pendingCount = 0;
    int selectedCount = 0;
    boolean scrollFlag = false;
    /**
     * One listener instance is shared by all three masks and is built with this activity at
     * construction.
     */
    private View.OnTouchListener touchListener = new MaskTouchListener(this);

    // Accessors for the private methods used by the listener classes
    static void access$6600(RecommendActivityActivity activity, JoinedActivity joinedActivity) {
        activity.showSuccessState(joinedActivity);
    }

    /**
     * Static entry points so listener classes can reach these private methods with the activity
     * passed in.
     */
    static void access$6700(RecommendActivityActivity activity, String partnerId, String secondPartnerId) {
        activity.addPartnerToTeam(partnerId, secondPartnerId);
    }

    static void access$7100(RecommendActivityActivity activity, String partnerId) {
        activity.applyPartner(partnerId);
    }

    public static void launch(Activity activity, String official_activity_id) {
        // An empty id makes onCreate finish right away.
        Intent intent = new Intent(activity, RecommendActivityActivity.class);
        intent.putExtra(EXTRA_ACTIVITY_ID, official_activity_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            activityId = getIntent().getStringExtra(EXTRA_ACTIVITY_ID);
            if (TextUtils.isEmpty(activityId)) {
                // Fallback for starts through a data URI, reading its activity_id query parameter.
                Uri data = getIntent().getData();
                if (data != null) {
                    activityId = data.getQueryParameter("activity_id");
                }
            }
        }
        // Finishing before setContentView means no views exist, so the return keeps the rest of
        // onCreate from touching them.
        if (TextUtils.isEmpty(activityId)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_recommend_activity);

        findViewById(R.id.back_im).setOnClickListener(this);

        View drawerLayout = findViewById(R.id.drawer);
        View contentView = findViewById(R.id.content);
        final View mask1 = findViewById(R.id.mask1);

        drawerView = (DrawerView) findViewById(R.id.drawer_view);
        drawerView.setContentView(contentView);
        drawerView.setDrawerView(drawerLayout);
        mask1.setOnClickListener(new ActivityMaskClickListener(this));
        // setOnClickListener marks the mask clickable; this later call turns that off so the mask
        // starts out not taking taps.
        mask1.setClickable(false);
        drawerView.setListener(new ActivityDrawerListener(this, mask1, contentView));

        ContactDrawerFragment drawerFragment = new ContactDrawerFragment();
        drawerFragment.setMultiSelect(false);
        // The callback holds this activity and the fragment, and the fragment allows a single
        // contact.
        drawerFragment.setCallback(new ActivityContactDrawerCallback(this, drawerFragment));

        getSupportFragmentManager().beginTransaction()
                .add(R.id.drawer_container, drawerFragment)
                .commit();

        topPic = (SimpleDraweeView) findViewById(R.id.top_pic);
        timeText = (TextView) findViewById(R.id.time);
        locationText = (TextView) findViewById(R.id.location);
        moneyText = (TextView) findViewById(R.id.money);
        restrictionText = (TextView) findViewById(R.id.restriction);
        detailText = (TextView) findViewById(R.id.detail);
        detailText.setOnClickListener(this);
        doubleNumText = (TextView) findViewById(R.id.double_num);

        addPartnerLayout = (LinearLayout) findViewById(R.id.add_partner);

        mePhoto = (SimpleDraweeView) findViewById(R.id.photo_me);
        // If the current user is not cached, both "me" photos fall back to the default image.
        User myUser = CacheUtils.getUser(DemoApplication.getCurrentUserId());
        if (myUser != null) {
            ImageLoader.load(mePhoto, myUser.picPath, ImageSize.SIZE_MIDDLE, false);
        } else {
            ImageLoader.loadResource(mePhoto, R.drawable.default_image);
        }

        partnerPhoto = (SimpleDraweeView) findViewById(R.id.photo_partner);
        // The partner photos show the add-partner image until applyPartner fills the teaming
        // panel.
        ImageLoader.loadResource(partnerPhoto, R.drawable.recommend_activity_add_partner);
        partnerPhoto.setOnClickListener(this);

        // Top copies of the panels mirror the inline ones so the floating header can show the same
        // state.
        partnerTopLayout = (LinearLayout) findViewById(R.id.add_partner_top);
        mePhotoTop = (SimpleDraweeView) findViewById(R.id.photo_me_top);
        if (myUser != null) {
            ImageLoader.load(mePhotoTop, myUser.picPath, ImageSize.SIZE_MIDDLE, false);
        } else {
            ImageLoader.loadResource(mePhotoTop, R.drawable.default_image);
        }
        partnerPhotoTop = (SimpleDraweeView) findViewById(R.id.photo_partner_top);
        ImageLoader.loadResource(partnerPhotoTop, R.drawable.recommend_activity_add_partner);
        partnerPhotoTop.setOnClickListener(this);
        addPartnerTopButton = (TextView) findViewById(R.id.btn_add_partner_top);
        addPartnerTopButton.setOnClickListener(this);

        // Checked once here: the "me" photos get a listener only when logged out, and onClick
        // checks the login again.
        if (!LoginChecker.isLoggedIn()) {
            mePhoto.setOnClickListener(this);
            mePhotoTop.setOnClickListener(this);
        }

        weTeamingLayout = (LinearLayout) findViewById(R.id.we_teaming);

        teamingDouble = (DoubleView) findViewById(R.id.double_view1);
        teamingDouble.setOnClickListener(this);

        teamingButton = (TextView) findViewById(R.id.teaming_btn);
        teamingButton.setOnClickListener(this);

        teamingTopLayout = (LinearLayout) findViewById(R.id.we_teaming_top);

        teamingTopDouble = (DoubleView) findViewById(R.id.double_view1_top);
        teamingTopDouble.setOnClickListener(this);

        teamingTopButton = (TextView) findViewById(R.id.btn_teaming_top);
        teamingTopButton.setOnClickListener(this);

        enterGroupButton = findViewById(R.id.enter_group_btn);
        enterGroupButton.setOnClickListener(this);

        successLayout = (LinearLayout) findViewById(R.id.we_success);
        successDouble1 = (DoubleView) findViewById(R.id.double_view1_suc);
        successDouble2 = (DoubleView) findViewById(R.id.double_view2_suc);

        successTopLayout = (LinearLayout) findViewById(R.id.we_success_top);
        successTopDouble1 = (DoubleView) findViewById(R.id.double_view1_suc_top);
        successTopDouble2 = (DoubleView) findViewById(R.id.double_view2_suc_top);
        expandListView = (ExpandListView) findViewById(R.id.listview);

        joinedAdapter = new JoinedActivityAdapter(this);
        expandListView.setAdapter(joinedAdapter);
        floatingTopView = (LinearLayout) findViewById(R.id.floating_top_view);
        topView = (LinearLayout) findViewById(R.id.top_view);
        mainScrollView = (MyScrollView) findViewById(R.id.main_scroll_view);
        // The scroll listener is given this activity, so scrolling can drive the floating top view
        // and masks.
        mainScrollView.setScrollViewListener(new MainScrollListener(this));

        mainMask = (LinearLayout) findViewById(R.id.main_mask);
        mainMask.setOnClickListener(this);
        topMask = (LinearLayout) findViewById(R.id.top_mask);
        topMask.setOnClickListener(this);
        bottomMask = (LinearLayout) findViewById(R.id.bottom_mask);
        bottomMask.setOnClickListener(this);

        // The masks get this touch listener in addition to their click listeners from above.
        mainMask.setOnTouchListener(touchListener);
        topMask.setOnTouchListener(touchListener);
        bottomMask.setOnTouchListener(touchListener);

        topMaskTip = (ImageView) findViewById(R.id.top_mask_tip);
        bottomMaskTip = (ImageView) findViewById(R.id.bottom_mask_tip);

        // Starts the team-info and joined-teams requests; the detail request is the separate
        // loadActivityDetail.
        loadTeamInfo();
        loadJoinedTeams();
    }

    private void addPartnerToTeam(String partnerId, String secondPartnerId) {
        // Both ids must be non-null, though only secondPartnerId is sent and handed to the
        // callback.
        if (partnerId == null || secondPartnerId == null) {
            return;
        }
        ActivityApi.addPartner(activityId, secondPartnerId, new AddPartnerCallback(this, secondPartnerId));
    }

    final void loadActivityDetail() {
        ActivityApi.getActivityDetail(activityId, new RecommendActivityDetailCallback(this));
    }

    private void loadJoinedTeams() {
        ActivityApi.getJoinedTeams(activityId, new JoinedTeamsCallback(this));
    }

    private void applyPartner(String partnerId) {
        // A non-null id moves both panel copies to the teaming state and shows the enter-group
        // button.
        if (partnerId != null) {
            selectedRid = partnerId;
            // The cache lookup may return null, which later disables the cancel-team dialog and
            // joinActivity.
            partnerUser = CacheUtils.getUserByDoubleId(selectedRid);
            addPartnerLayout.setVisibility(View.GONE);
            weTeamingLayout.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.GONE);
            teamingDouble.setDataByRid(partnerId);
            partnerTopLayout.setVisibility(View.GONE);
            teamingTopLayout.setVisibility(View.VISIBLE);
            successTopLayout.setVisibility(View.GONE);
            teamingTopDouble.setDataByRid(partnerId);
            enterGroupButton.setVisibility(View.VISIBLE);
        } else {
            // A null id returns both copies to the add-partner state and hides enter-group;
            // partnerUser is not touched here.
            selectedRid = null;
            addPartnerLayout.setVisibility(View.VISIBLE);
            weTeamingLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.GONE);
            partnerTopLayout.setVisibility(View.VISIBLE);
            teamingTopLayout.setVisibility(View.GONE);
            successTopLayout.setVisibility(View.GONE);
            enterGroupButton.setVisibility(View.GONE);
        }
    }

    private void showSuccessState(JoinedActivity joinedActivity) {
        addPartnerLayout.setVisibility(View.GONE);
        weTeamingLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
        // A null joinedActivity still switches to the success layout but keeps the doubles'
        // previous data.
        if (joinedActivity != null) {
            successDouble1.setData(joinedActivity.double1());
            successDouble2.setData(joinedActivity.double2());
        }
        partnerTopLayout.setVisibility(View.GONE);
        teamingTopLayout.setVisibility(View.GONE);
        successTopLayout.setVisibility(View.VISIBLE);
        if (joinedActivity != null) {
            successTopDouble1.setData(joinedActivity.double1());
            successTopDouble2.setData(joinedActivity.double2());
        }
        enterGroupButton.setVisibility(View.VISIBLE);
    }

    /**
     * 当前用户在本活动的组队信息
     */
    private void loadTeamInfo() {
        ActivityApi.getTeamInfo(activityId, new TeamInfoCallback(this));
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, so leaving the screen takes a second press.
        if (drawerView.isOpen()) {
            drawerView.close();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_im:
                finish();
                break;
            case R.id.enter_group_btn:
                // activity is set by the detail callback. Tapping enter-group before it has
                // loaded throws a NullPointerException.
                if (!TextUtils.isEmpty(activity.groupId)) {
                    ChatActivity.start(this, activity.groupId, 3);
                }
                break;
            case R.id.detail:
                if (activity != null) {
                    WebViewActivity.start(this, activity.infoUrl, activity.title, activity.detail);
                }
                break;
            case R.id.top_mask:
            case R.id.bottom_mask:
                // Tapping either the top or the bottom mask hides both, since updateMaskVisibility
                // shows them as a pair.
                topMask.setVisibility(View.GONE);
                bottomMask.setVisibility(View.GONE);
                break;
            case R.id.photo_me:
            case R.id.photo_me_top:
                // For the "me" photos a tap only matters when logged out; once logged in it does
                // nothing.
                if (!LoginChecker.isLoggedIn()) {
                    LoginRegisterActivity.start(this);
                }
                break;
            case R.id.photo_partner:
            case R.id.photo_partner_top:
            case R.id.btn_add_partner_top:
                // Partner triggers either send a logged-out user to login or open the contact
                // drawer.
                if (!LoginChecker.isLoggedIn()) {
                    LoginRegisterActivity.start(this);
                } else {
                    drawerView.open();
                }
                break;
            case R.id.double_view1:
            case R.id.double_view1_top:
                // With no partner chosen, tapping the teaming double does nothing.
                if (selectedRid != null) {
                    DoubleSpaceActivity.start(this, selectedRid, false);
                }
                break;
            case R.id.teaming_btn:
            case R.id.btn_teaming_top:
                // The cancel dialog needs partnerUser, so an id missing from the cache leaves this
                // tap inert.
                if (partnerUser != null) {
                    showCancelTeamDialog();
                }
                break;
            case R.id.main_mask:
                mainMask.setVisibility(View.GONE);
                break;
        }
    }

    final void showReselectDialog() {
        // The dialog callback gets the dialog itself so it can act on it.
        DDAlertDialog alertDialog = new DDAlertDialog(this);
        alertDialog.setCallback(new ReselectDialogCallback(this, alertDialog));
        // Tells the user that this partner has already signed up with someone else and asks them
        // to pick again; without partnerUser the nickname is an empty string.
        alertDialog.setMessage((partnerUser != null ? partnerUser.nickname : "") + "已经和其他搭档报名活动了。重新选择一下搭档吧！");
        // Offers going to add a new partner or reselecting a partner.
        alertDialog.setButtons("去添加新搭档", "重选搭档");
        alertDialog.show();
    }

    private void showCancelTeamDialog() {
        DDAlertDialog alertDialog = new DDAlertDialog(this);
        alertDialog.setCallback(new CancelTeamDialogCallback(this, alertDialog));
        alertDialog.setTitle("取消组队");
        // Asks whether to cancel teaming with the partner, then offers "No" and "Yes".
        alertDialog.setMessage("是否取消和" + (partnerUser != null ? partnerUser.nickname : "") + "的组队？");
        alertDialog.setButtons("否", "是的");
        alertDialog.show();
    }

    final void joinActivity() {
        // Requires both the cached partner user and pendingPartnerId; if either is missing,
        // nothing is sent.
        if (partnerUser == null || pendingPartnerId == null) {
            return;
        }
        // The three-argument ProgressDialog.show builds a dialog that is not cancelable, and it is
        // passed to the callback.
        ProgressDialog progressDialog = ProgressDialog.show(this, null, "正在加入活动...");
        // Sends the activity id, pendingPartnerId and selectedRid in that order.
        ActivityApi.joinActivity(activityId, pendingPartnerId, selectedRid, new TeamJoinCallback(this, progressDialog));
    }

    final void updateMaskVisibility() {
        // When the floating header is showing, only the main mask is shown and the split masks are
        // left as they are.
        if (floatingTopView.getVisibility() == View.VISIBLE) {
            mainMask.setVisibility(View.VISIBLE);
        } else if (addPartnerLayout.getVisibility() == View.VISIBLE) {
            topMask.setVisibility(View.VISIBLE);
            bottomMask.setVisibility(View.VISIBLE);

            Rect rect = new Rect();
            // If the panel is not visible on screen at all, getGlobalVisibleRect returns false and
            // the top counts as 0, which picks the bottom tip.
            int topHeight = addPartnerLayout.getGlobalVisibleRect(rect) ? rect.top : 0;
            DDLog.debug("sam", "topHeight" + topHeight);
            // The threshold is whatever DensityUtils.dp2px(200) returns; if that is 600, a panel
            // top of 700 shows the top tip and a top of 400 shows the bottom tip.
            if (topHeight >= DensityUtils.dp2px(200.0F)) {
                topMaskTip.setVisibility(View.VISIBLE);
                bottomMaskTip.setVisibility(View.GONE);
            } else {
                topMaskTip.setVisibility(View.GONE);
                bottomMaskTip.setVisibility(View.VISIBLE);
            }
        }
    }
}
