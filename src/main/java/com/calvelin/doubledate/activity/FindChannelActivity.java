/*
 * Shows one discovery item in one of three layouts chosen at startup: a tabbed channel feed, a
 * single photo, or a single activity. onCreate reads the channel id, title and type from extras,
 * or from a deep-link URI's query parameters when the id extra is empty, and picks the mode from
 * whichever id is non-empty. In channel mode loadChannel requests the channel banner, and
 * setupTabs builds the FindChannelFragment pages from that banner; the other modes load their
 * detail through CacheManager callbacks. One SignUpDialog is created in onCreate and is used by
 * updateActivity, by every tab fragment and by onActivityResult. onStart and onStop time each
 * visit for a browse event.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.PhotoChannelBanner;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.analytics.record.BrowseEvent;
import com.calvelin.doubledate.helper.SignUpDialog;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.BitmapUtils;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.LoginChecker;
import com.calvelin.doubledate.views.TopTitleBarView;
import com.calvelin.doubledate.widget.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class FindChannelActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Display modes picked in onCreate; 0 means no usable id was found, and then no layout is set.
     */
    private static final int MODE_CHANNEL = 1;
    private static final int MODE_PHOTO = 2;
    private static final int MODE_ACTIVITY = 3;
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_CHANNEL_TYPE = "channel_type";
    public static final int REQUEST_CREATE_ACTIVITY = 3333;
    public static final int REQUEST_SELECT_PHOTO = 1111;
    /**
     * Tab labels, also passed to each FindChannelFragment as its type, which decides what that
     * page loads.
     */
    public static final String TAB_SAME_CITY = "同城";
    public static final String TAB_ALL = "全部";
    public static final String TAB_HOT = "最热";
    /**
     * Pager positions; they match the order in which setupTabs adds fragments, so index 0 is the
     * same-city page.
     */
    private static final int TAB_ALL_INDEX = 1;
    private static final int TAB_HOT_INDEX = 2;
    private static final int TAB_NEARBY_INDEX = 0;

    private FindChannelFragment sameCityFragment;
    private FindChannelFragment allFragment;
    private FindChannelFragment hotFragment;

    private ViewPager viewPager;
    private TabPageIndicator tabIndicator;
    /**
     * Pages for the pager; setupTabs rebuilds them together with tabTitles so both keep the same
     * length.
     */
    List<Fragment> fragments = new ArrayList<>();

    private String channelId;
    private String title;
    private String channelType;
    private String photoId;
    private String activityId;

    private ChannelPagerAdapter pagerAdapter;
    /**
     * Titles for the tab indicator; setupTabs drops TAB_HOT when no banner is present.
     */
    String[] tabTitles = new String[]{TAB_SAME_CITY, TAB_ALL, TAB_HOT};
    int channelMode;
    private long startTime;
    TopTitleBarView titleBar;
    /**
     * Shared sign-up and share helper; onCreate creates it after the early return, so it exists in
     * every mode that sets a layout.
     */
    private SignUpDialog helper;

    /**
     * Launches without a result; the title travels under the plain key "title", which onCreate
     * also reads.
     */
    public static void start(Activity activity, String channelId, String title, String channelType) {
        Intent intent = new Intent(activity, FindChannelActivity.class);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(EXTRA_CHANNEL_TYPE, channelType);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * Uses the same extras as start, but the result goes to the given fragment's onActivityResult
     * under requestCode.
     */
    public static void startForResult(Fragment fragment, String channelId, String title, String channelType, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), FindChannelActivity.class);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(EXTRA_CHANNEL_TYPE, channelType);
        intent.putExtra("title", title);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            channelId = getIntent().getStringExtra(EXTRA_CHANNEL_ID);
            channelType = getIntent().getStringExtra(EXTRA_CHANNEL_TYPE);
            title = getIntent().getStringExtra("title");
            // A deep link carries the ids as query parameters. For example, a URI with photo_id=p1
            // and no channel_id gives photoId p1 and, below, MODE_PHOTO. The URI title replaces
            // the extra title, and becomes null when the parameter is absent.
            if (TextUtils.isEmpty(channelId)) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    channelId = uri.getQueryParameter(EXTRA_CHANNEL_ID);
                    title = uri.getQueryParameter("title");
                    photoId = uri.getQueryParameter("photo_id");
                    activityId = uri.getQueryParameter("activity_id");
                }
            }
        }

        // With no id at all the activity returns before setting any layout or creating helper.
        if (channelId == null && photoId == null && activityId == null) {
            return;
        }
        // Empty strings pass the null check above but select no mode here, so channelMode stays 0
        // and no branch below runs.
        if (!TextUtils.isEmpty(channelId)) {
            channelMode = MODE_CHANNEL;
        } else if (!TextUtils.isEmpty(photoId)) {
            channelMode = MODE_PHOTO;
        } else if (!TextUtils.isEmpty(activityId)) {
            channelMode = MODE_ACTIVITY;
        } else {
            channelMode = 0;
        }
        // The helper must exist before any page is built, so that setupTabs can hand it to each
        // fragment.
        helper = new SignUpDialog(this);
        helper.setListener(new FindChannelRefreshListener(this));
        if (channelMode == MODE_CHANNEL) {
            // Only channel mode has the pager, tab indicator, back and add buttons; photo and
            // activity modes get just a top bar.
            setContentView(R.layout.activity_find_channel);
            ((ImageButton) findViewById(R.id.back_im)).setOnClickListener(this);
            ((ImageButton) findViewById(R.id.add)).setOnClickListener(this);
            ((TextView) findViewById(R.id.title)).setText(title);
            viewPager = (ViewPager) findViewById(R.id.pager);
            tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
            pagerAdapter = new ChannelPagerAdapter(this, getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // A limit of 2 keeps both neighbours of the middle tab alive, so all three tab
            // fragments stay created while the user swipes.
            viewPager.setOffscreenPageLimit(2);
            tabIndicator.setViewPager(viewPager);
            tabIndicator.setOnPageChangeListener(new ChannelPageChangeListener(this));
            // The pages come from setupTabs, which takes the banner that this request fetches.
            loadChannel();
        } else if (channelMode == MODE_PHOTO) {
            setContentView(R.layout.find_channel_photo_info);
            titleBar = (TopTitleBarView) findViewById(R.id.top_bar);
            loadPhotoInfo();
        } else if (channelMode == MODE_ACTIVITY) {
            setContentView(R.layout.find_channel_activity_info);
            titleBar = (TopTitleBarView) findViewById(R.id.top_bar);
            loadActivityInfo();
        }
    }

    /**
     * The target view is handed to the callback together with this activity; nothing in this
     * method touches it directly.
     */
    private void loadJoinStatus(String activityId, final TextView joinInfoView) {
        ApiRequestManager.fetchJoinCount(activityId, new JoinCountCallback(this, joinInfoView));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Index of the visible page, which FindChannelFragment.loadData compares with its own
     * position; viewPager is assigned only in channel mode.
     */
    public int getCurrentTab() {
        return viewPager.getCurrentItem();
    }

    /**
     * Reads the activity detail through the home-activity cache, keyed by the activityId taken
     * from the deep link.
     */
    final void loadActivityInfo() {
        CacheManager.getInstance().getHomeActivityCache().load(activityId, new ActivityDetailCallback(this));
    }

    private void loadPhotoInfo() {
        CacheManager.getInstance().getPhotoCache().load(photoId, new PhotoDetailCallback(this));
    }

    /**
     * A null activity is ignored; otherwise a server delete is requested by its id.
     */
    void deleteActivity(HomeActivity activity) {
        if (activity != null) {
            ApiRequestManager.deleteActivity(activity.id, new PhotoDeleteCallback(this));
        }
    }

    /**
     * A null photo is ignored; otherwise a server delete is requested by its id.
     */
    void deletePhoto(PhotoBean photoBean) {
        if (photoBean != null) {
            ApiRequestManager.deletePhoto(photoBean.id, new ActivityDeleteCallback(this));
        }
    }

    /**
     * The menu has one item: delete when the current user matches either of the activity's two
     * user ids, report otherwise. The same items array goes to the listener, so a clicked index
     * maps back to its label.
     */
    void showActivityMenu(final HomeActivity activity) {
        if (activity != null) {
            String[] items = null;
            // 我肯定是创建者
            if (DemoApplication.getCurrentUserId().equals(activity.userId1)
                    || DemoApplication.getCurrentUserId().equals(activity.userId2)) {
                items = new String[]{"删除"};
            } else {
                items = new String[]{"举报"};
            }
            // 显示弹出菜单
            new android.app.AlertDialog.Builder(this)
                    .setItems(items, new ActivityMoreOptionsListener(this, items, activity)).create().show();
        }
    }

    /**
     * This is the same one-item menu as showActivityMenu, keyed on the photo's single owner;
     * photo.userId must be non-null because equals is called on it.
     */
    void showPhotoMenu(final PhotoBean photo) {
        if (photo != null) {
            String[] items = null;
            // 我肯定是创建者
            if (photo.userId.equals(DemoApplication.getCurrentUserId())) {
                items = new String[]{"删除"};
            } else {
                items = new String[]{"举报"};
            }
            // 显示弹出菜单
            new android.app.AlertDialog.Builder(this)
                    .setItems(items, new PhotoMoreOptionsListener(this, items, photo)).create().show();
        }
    }

    /**
     * A 100 by 100 capture of the shown image is taken once and given to both the friend and the
     * moments listeners, each of which also gets the dialog.
     */
    void sharePhoto(final PhotoBean photo, SimpleDraweeView imageView) {
        if (photo != null) {
            android.graphics.Bitmap bitmap = BitmapUtils.captureView(imageView, 100, 100);
            WechatShareDialog dialog = new WechatShareDialog(this);
            dialog.setFriendClickListener(new PhotoWechatShareListener(this, photo, bitmap, dialog));
            dialog.setMomentsClickListener(new PhotoPostShareListener(this, photo, bitmap, dialog));
            dialog.setShareText("分享活动到微信");
            dialog.show();
        }
    }

    final void shareActivity(final HomeActivity activity) {
        if (activity != null) {
            // The share-click event is sent before the dialog opens, so it counts even if the user
            // then cancels.
            new UmengEventV2("activity_share_click").send();
            WechatShareDialog dialog = new WechatShareDialog(this);
            dialog.setFriendClickListener(new ActivityWechatShareListener(this, activity, dialog));
            dialog.setMomentsClickListener(new ActivityPostShareListener(this, activity, dialog));
            dialog.setShareText("分享活动到微信");
            dialog.show();
        }
    }

    /**
     * Sets the button for three cases. If either creator id matches the current user, it gets the
     * management label, the join-list listener and a join-count fetch. Otherwise, no join records
     * gives the want-to-go action, and an activityJoin with status 1 gives the chat action. Any
     * other state, such as a single join or a join with another status, greys the button and wires
     * cancel. userId1 must be non-null.
     */
    void bindSignupButton(TextView button, HomeActivity activityDetail) {
        boolean selfOrCreator = activityDetail.userId1.equals(DemoApplication.getCurrentUserId())
                || activityDetail.userId2.equals(DemoApplication.getCurrentUserId());
        if (selfOrCreator) {
            button.setText("报名管理");
            button.setOnClickListener(new ActivityJoinListListener(this, activityDetail));
            loadJoinStatus(activityDetail.id, button);
        } else {
            // 肯定没加入
            if (activityDetail.activityJoin == null && activityDetail.activityJoinSingle == null) {
                button.setText("想去");
                button.setOnClickListener(new ChannelGoClickListener(this, activityDetail));
            }// 我报名成功了
            else if (activityDetail.activityJoin != null && activityDetail.activityJoin.status == 1) {
                button.setText("活动成功");
                button.setOnClickListener(new ActivityChatListener(this, activityDetail));
            } else {
                // 已报名
                button.setBackgroundResource(R.drawable.gray_bg_4dp_corner_selector);
                button.setTextColor(getResources().getColor(R.color.common_text_gray));
                button.setText("已报名");
                button.setOnClickListener(new ActivityCancelJoinListener(this, activityDetail, button));
            }
        }
    }

    /**
     * Reopens the shared helper with this detail; helper is set in onCreate, so this works only
     * after a mode was chosen.
     */
    final void updateActivity(HomeActivity detail) {
        helper.show(detail, false);
    }

    /**
     * Called only in channel mode, where the pager and indicator that setupTabs updates exist.
     */
    private void loadChannel() {
        ApiRequestManager.fetchPhotoChannelBanner(channelId, new BannerLoadCallback(this));
    }

    /**
     * Every fragment gets the same helper, channel id and banner. The hot tab is added only when
     * banner is non-null, so with no banner there are two pages and TAB_HOT_INDEX has no page.
     * Both notify calls are needed: one refreshes the pager's pages, the other rebuilds the tab
     * strip from the new titles.
     */
    void setupTabs(PhotoChannelBanner banner) {
        sameCityFragment = new FindChannelFragment();
        sameCityFragment.setShareHelper(helper);
        sameCityFragment.setType(TAB_SAME_CITY);
        sameCityFragment.setChannelId(channelId);
        sameCityFragment.setBanner(banner);

        allFragment = new FindChannelFragment();
        allFragment.setShareHelper(helper);
        allFragment.setType(TAB_ALL);
        allFragment.setChannelId(channelId);
        allFragment.setBanner(banner);

        fragments.clear();
        fragments.add(sameCityFragment);
        fragments.add(allFragment);
        if (banner != null) {
            tabTitles = new String[]{TAB_SAME_CITY, TAB_ALL, TAB_HOT};
            hotFragment = new FindChannelFragment();
            hotFragment.setShareHelper(helper);
            hotFragment.setType(TAB_HOT);
            hotFragment.setChannelId(channelId);
            hotFragment.setBanner(banner);
            fragments.add(hotFragment);
        } else {
            tabTitles = new String[]{TAB_SAME_CITY, TAB_ALL};
        }
        pagerAdapter.notifyDataSetChanged();
        tabIndicator.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Only the back and add buttons, which are registered in channel mode, are handled here.
        switch (view.getId()) {
            case R.id.back_im:
                finish();
                break;

            case R.id.add:
                new UmengEventV2("channer_camera_unfold").send();
                publish();
                break;

            default:
                break;
        }
    }

    /**
     * Without login the user is sent to login and nothing is published. A channelType of
     * "activity" starts the buddy picker with request 2; any other type, including null, opens the
     * photo picker with REQUEST_SELECT_PHOTO.
     */
    public void publish() {
        if (!LoginChecker.isLoggedIn()) {
            LoginRegisterActivity.start(this);
        }// 约会
        else if ("activity".equals(channelType)) {
            new UmengEventV2("plus_activite_unfold").send();
            chooseBuddy();
        }// 上传图片到频道里
        else {
            new UmengEventV2("plus_picture_unfold").send();
            pickPhoto();
        }
    }

    /**
     * The request code 2 here is the literal that case 2 in onActivityResult matches.
     */
    private void chooseBuddy() {
        // 选择一个同行玩伴
        MyDoublesActivity.start(this, "choose", "选择同行玩伴", 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Results chain together. Request 2 returns the chosen buddy and starts creation with
            // REQUEST_CREATE_ACTIVITY, whose result then inserts the new activity at the top of
            // the same-city tab.
            switch (requestCode) {
                case 2:
                    if (data != null) {
                        // The chosen buddy comes back as a parcelable user; its doubleId and this
                        // channel seed the new activity.
                        RelationUser user = data.getParcelableExtra("user");
                        if (user != null) {
                            CreateActivityActivity.start(this, user.doubleId, channelId, REQUEST_CREATE_ACTIVITY);
                        }
                    }
                    break;
                case REQUEST_CREATE_ACTIVITY:
                    if (data != null) {
                        // Switches to the same-city page first so the inserted item is visible;
                        // sameCityFragment exists only after setupTabs has run.
                        tabIndicator.setCurrentItem(TAB_NEARBY_INDEX);
                        String newAid = data.getStringExtra("extra_new_aid");
                        sameCityFragment.addCreatedActivity(newAid);
                    }
                    break;
                case REQUEST_SELECT_PHOTO:
                    if (data != null) {
                        // The new photo is not inserted by id; the same-city page is refreshed
                        // from the server instead. The share prompt appears only when a photo can
                        // be rebuilt from the returned extra.
                        tabIndicator.setCurrentItem(TAB_NEARBY_INDEX);
                        sameCityFragment.startTopRefresh();
                        PhotoBean photo = CacheUtils.getPhoto(data.getStringExtra("extra_photo_bean"));
                        if (photo != null) {
                            Bitmap bitmap = data.getParcelableExtra("extra_photo_bitmap");
                            DDAlertDialog uploadSuccessDialog = new DDAlertDialog(this);
                            uploadSuccessDialog.setListener(new PhotoSaveCallback(this, uploadSuccessDialog, photo, bitmap));
                            uploadSuccessDialog.setTitleText("分享到微信朋友圈");
                            uploadSuccessDialog.setContentText("马上帮你把照片分享到朋友圈了哦~?");
                            uploadSuccessDialog.setButtonTexts("取消", "好咧");
                            uploadSuccessDialog.show();
                        }
                    }
                    break;
            }
        }
        // The helper sees every result, including cancelled ones and the request codes handled
        // above.
        helper.onActivityResult(resultCode, requestCode, data);
    }

    /**
     * Photos are uploaded into this channel, and the result comes back as REQUEST_SELECT_PHOTO.
     */
    private void pickPhoto() {
        SelectPhotoActivity.start3(this, channelId, "channel", REQUEST_SELECT_PHOTO);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Timing restarts on every onStart, so each visible stretch is reported separately.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // For example, startTime 1000 and a stop at 31000 report 30000 ms for this channelId,
        // which may be null outside channel mode.
        long duration = System.currentTimeMillis() - startTime;
        new BrowseEvent("channel", channelId, duration).send();
    }

}
