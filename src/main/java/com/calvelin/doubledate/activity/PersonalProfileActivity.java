/*
 * Shows one user's profile screen: a zoomable photo header, the user's details and interest tags,
 * moments, partners, browse counts, a poke/red-packet button and a bottom action bar that depends
 * on how the viewer relates to the user. onCreate works out the user id and relation type from the
 * intent or a deep link, shows a loading dialog and starts several requests. Their callbacks fill
 * the page through bindUser and showPhotos and set the loaded flags. checkLoadComplete dismisses
 * the dialog only after all five flags are true. onResume reloads the partner and comment sections
 * and rebuilds the bottom buttons each time, and onStart/onStop time the visit for a browse event.
 */
package com.calvelin.doubledate.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.InterestTag;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.city.DaoProvider;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.analytics.record.BrowseEvent;
import com.calvelin.doubledate.utils.AppUtils;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.DateUtils2;
import com.calvelin.doubledate.utils.IdGenerator;
import com.calvelin.doubledate.utils.LoginChecker;
import com.calvelin.doubledate.utils.MainHandler;
import com.calvelin.doubledate.utils.DensityUtils;
import com.calvelin.doubledate.utils.StringFormatUtils;
import com.calvelin.doubledate.utils.ToastUtils;
import com.calvelin.doubledate.utils.ZodiacUtils;
import com.calvelin.doubledate.views.MultipleTextView;
import com.calvelin.doubledate.views.PersonalProfileItemView;
import com.calvelin.doubledate.views.gender.GenderView;
import com.calvelin.doubledate.widget.pulltozoomview.PullToZoomScrollViewEx;
import com.calvelin.doubledate.widget.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 个人资料页面
 */
public class PersonalProfileActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for returning from profile editing; on RESULT_OK, onActivityResult fetches the
     * user again so the page reflects the edits.
     */
    public static final int REQUEST_EDIT_PROFILE = 11;

    /**
     * Relation types kept in profileType; they decide the poke button, the edit/more icons and
     * which bottom buttons updateBottomButtons shows.
     */
    public static final int TYPE_SELF = 0;
    public static final int TYPE_PARTNER = 1;
    public static final int TYPE_STRANGER = 2;
    public static final int TYPE_STRANGER_INVITE = 3;
    public static final int TYPE_PENDING_PARTNER = 4;
    public static final int TYPE_OTHER = 5;

    /**
     * Middle part of the preference key that records a red packet already taken from a user:
     * current user id + this suffix + profile user id.
     */
    public static final String HONGBAO_RECEIVED_SUFFIX = "_got_user_hongbao_";

    PullToZoomScrollViewEx scrollView;

    String userId;
    /**
     * One of the TYPE_* constants; set from the intent in onCreate, then overridden to
     * TYPE_PARTNER or TYPE_SELF when the contact list or current user id match.
     */
    int profileType;

    private ImageButton backButton;

    private CirclePageIndicator indicator;
    private ViewPager viewPager;
    private ProfilePagerAdapter pagerAdapter;
    /**
     * Image paths for the header pager; showPhotos rebuilds it with the head picture first and the
     * extra photos after it.
     */
    private ArrayList<String> photoPaths;
    private ProgressDialog loadingDialog;

    User user;

    private View zoomView;

    private View contentView;

    private TextView leftButton;
    TextView centerButton;
    private TextView rightButton;

    private String relationId;

    private TextView pokeCountText;
    ImageView pokeButton;
    ImageView pokeAnimView;

    /**
     * Shown poke count, copied from user.pokeNum in bindUser and rendered by refreshPokeCountText.
     */
    int pokeCount;
    /**
     * True when the poke button should show the red-packet icon; recomputed on every bindUser.
     */
    boolean hongbaoAvailable;

    Animator pokeAnimatorSet;
    Animator pokeIconAnimatorSet;

    /**
     * Loading flags; checkLoadComplete keeps the loading dialog open until all five are true.
     */
    private boolean basicInfoLoaded = false;
    boolean photoLoaded = false;
    boolean partnerLoaded = false;
    boolean browseLoaded = false;
    boolean userInfoReady = false;

    /**
     * The "uid" and "type" extras written here are the ones onCreate reads back.
     */
    public static void launch(final Activity activity, final User user, final int profileType) {
        final Intent intent = new Intent(activity, PersonalProfileActivity.class);
        intent.putExtra("uid", user.id);
        intent.putExtra("type", profileType);
        activity.startActivity(intent);
    }

    public static void launchByUid(final Activity activity, final String uid, final int profileType) {
        final Intent intent = new Intent(activity, PersonalProfileActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("type", profileType);
        activity.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, and Android
     * refuses to start an activity from a non-activity context without it.
     */
    public static void launchFromContext(final Context context, final String uid, final int profileType) {
        final Intent intent = new Intent(context, PersonalProfileActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("uid", uid);
        intent.putExtra("type", profileType);
        context.startActivity(intent);
    }

    private void initScrollView() {
        scrollView = (PullToZoomScrollViewEx) findViewById(R.id.scroll_view);

        LayoutInflater inflater = LayoutInflater.from(this);


        // The zoom view is inflated through a themed context so the page indicator inside it takes
        // its style from SettingsPhotosStyledIndicators.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(this,
                R.style.SettingsPhotosStyledIndicators);
        // Passing scrollView as parent with attach false only supplies layout params; setZoomView
        // below does the attaching.
        zoomView = LayoutInflater.from(this).cloneInContext(themedContext).inflate(R.layout.settings_profile_zoom_view, scrollView, false);
        contentView = inflater.inflate(R.layout.user_profile_content_view, null, false);

        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(contentView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            userId = getIntent().getStringExtra("uid");
            // Without a "type" extra the page is treated as TYPE_OTHER, which gives the full
            // three-button bottom bar.
            profileType = getIntent().getIntExtra("type", TYPE_OTHER);

            // With no "uid" extra the id comes from a deep link's user_id query parameter, and the
            // type is forced to TYPE_OTHER.
            if (userId == null) {
                Uri uri = getIntent().getData();

                if (uri != null) {
                    userId = uri.getQueryParameter("user_id");
                    profileType = TYPE_OTHER;
                }
            }

            // Partner lookup runs before the self check, so viewing your own profile ends as
            // TYPE_SELF even if your id is in the contact list.
            if (userId != null) {
                final List<RelationUser> relations = CacheUtils.getContactList();

                if (relations != null) {
                    for (final RelationUser relationUser : relations) {
                        if (relationUser.userId.equals(userId)) {
                            profileType = TYPE_PARTNER;
                            break;
                        }
                    }
                }

                if (userId.equals(DemoApplication.getCurrentUserId())) {
                    profileType = TYPE_SELF;
                }
            }

            if (!TextUtils.isEmpty(userId)) {
                ApiRequestManager.fetchItemPair("user", userId, null);
            }

            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setMessage("正在加载...");
            // The dialog is shown before any request returns; dismissLoading removes it when
            // checkLoadComplete sees every flag set, or in onPause.
            loadingDialog.show();


            setContentView(R.layout.user_pull_to_zoom_scroll_view);

            // Below KitKat the window is left as is; from Lollipop the layout runs under a
            // transparent status bar, and on KitKat the bar is made translucent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                } else {
                    // Translucent status bar on 4.4
                    getWindow().addFlags(
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }

                // 状态栏高度
                final int statusBarHeight = DensityUtils.getStatusBarHeight();
                // Both spacer views get the status-bar height as minimum height, so content drawn
                // under the status bar is pushed below it.
                findViewById(R.id.status_bar_margin).setMinimumHeight(statusBarHeight);
                findViewById(R.id.status_bar_margin1).setMinimumHeight(statusBarHeight);

            }
            initScrollView();
            DisplayMetrics localDisplayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
            int mScreenWidth = localDisplayMetrics.widthPixels;
            // Header height is 16 * (width / 16), which equals the width, giving a square header:
            // a 1080 px wide screen gives 1080 / 16 = 67.5, times 16 = 1080 px.
            LinearLayout.LayoutParams localObject = new LinearLayout.LayoutParams(mScreenWidth, (int) (16.0F * (mScreenWidth / 16.0F)));
            scrollView.setHeaderLayoutParams(localObject);

            backButton = (ImageButton) findViewById(R.id.back_im);
            backButton.setOnClickListener(this);

            viewPager = (ViewPager) zoomView.findViewById(R.id.pager);
            indicator = (CirclePageIndicator) zoomView.findViewById(R.id.indicator);
            // photoPaths starts as an empty list so the pager has an adapter right away;
            // showPhotos later swaps in a new adapter with the real paths.
            if (photoPaths == null) {
                photoPaths = new ArrayList<>();
            }
            pagerAdapter = new ProfilePagerAdapter(this, getSupportFragmentManager(), photoPaths);
            viewPager.setAdapter(pagerAdapter);
            indicator.setViewPager(viewPager);

            // 其他人的个人资料会有的页面元素
            leftButton = (TextView) findViewById(R.id.left_btn);
            centerButton = (TextView) findViewById(R.id.center_btn);
            rightButton = (TextView) findViewById(R.id.right_btn);

            pokeButton = (ImageView) findViewById(R.id.poke_iv);

            // Both requests start here, before the rest of the page is set up; their callbacks
            // fill the page later.
            loadPokeStatus();
            loadBrowseCount();

            // 背景透明度变化
            View titleBg = findViewById(R.id.title_bg);
            ScrollView sv = (ScrollView) scrollView.getPullRootView();
            // The screen width, which is also the header height, is handed to the scroll listener
            // together with the title background.
            sv.getViewTreeObserver().addOnScrollChangedListener(new ProfileScrollAlphaListener(this, mScreenWidth, titleBg));


            // 设置界面内容
            if (profileType == TYPE_OTHER && LoginChecker.isLoggedIn()) {
                ApiRequestManager.withdrawMoney(userId, new ProfileRequestCallback(this));
            } else {
                userInfoReady = true;
                checkLoadComplete();
            }

            // user other options
            if (profileType == TYPE_SELF) {
                ((TextView) findViewById(R.id.browse_title)).setText("谁看过我");
                findViewById(R.id.edit1).setVisibility(View.VISIBLE);
                findViewById(R.id.edit2).setVisibility(View.VISIBLE);
                findViewById(R.id.edit2).setOnClickListener(new EditBasicInfoClickListener(this));
                findViewById(R.id.more_im1).setVisibility(View.GONE);
                findViewById(R.id.more_im2).setVisibility(View.GONE);
            } else {
                findViewById(R.id.edit1).setVisibility(View.GONE);
                findViewById(R.id.edit2).setVisibility(View.GONE);
                findViewById(R.id.more_im1).setVisibility(View.VISIBLE);
                findViewById(R.id.more_im2).setVisibility(View.VISIBLE);

                findViewById(R.id.more_im2).setOnClickListener(new ProfileActionClickListener(this));

                showProfileCompletionDialog();
            }

            pokeAnimView = (ImageView) findViewById(R.id.poke_anim);

            // Poke burst animation: the overlay grows to four times its size while fading to
            // transparent over 600 ms.
            AnimatorSet animatorSet = new AnimatorSet();

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(pokeAnimView, "scaleX", 1.0f, 4.f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(pokeAnimView, "scaleY", 1.0f, 4.f);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(pokeAnimView, "alpha", 1.0f, 0.f);

            animatorSet.play(scaleX).with(scaleY).with(alpha);
            animatorSet.setDuration(600);
            animatorSet.setInterpolator(new DecelerateInterpolator());

            animatorSet.addListener(new HeaderAnimatorListener(this));

            // Both animator sets are built once here and kept in fields so they can be started
            // later without building them again.
            pokeAnimatorSet = animatorSet;

            AnimatorSet animatorSet1 = new AnimatorSet();

            // Press feedback for the poke icon: shrinks to 0.8 and springs back over 200 ms.
            ObjectAnimator s1 = ObjectAnimator.ofFloat(pokeButton, "scaleX", 1.f, 0.8f, 1.f);
            ObjectAnimator s11 = ObjectAnimator.ofFloat(pokeButton, "scaleY", 1.f, 0.8f, 1.f);
            animatorSet1.play(s1).with(s11);
            animatorSet1.setDuration(200);
            animatorSet1.setInterpolator(new DecelerateInterpolator());

            pokeIconAnimatorSet = animatorSet1;
        }
    }

    /**
     * Partners get a second menu entry for removing the partner; everyone else only gets the
     * report entry.
     */
    final void showReportDialog() {
        String[] items;

        if (profileType == TYPE_PARTNER) {
            items = new String[]{"举报", "删除玩伴"};
        } else {
            items = new String[]{"举报"};
        }
        Dialog dialog = new AlertDialog.Builder(this)
                .setItems(items, new MoreOptionsClickListener(this, items))
                .create();
        dialog.show();
    }

    /**
     * The prompt appears when the viewer's cached own profile lacks a birthday, has an identity
     * other than 1 or 2, or has neither university nor profession; with no cached own profile
     * nothing is shown.
     */
    private void showProfileCompletionDialog() {
        User self = CacheUtils.getUser(DemoApplication.getCurrentUserId());

        if (self != null) {
            if (TextUtils.isEmpty(self.birthday) || (self.identity != 1 && self.identity != 2)
                    || (TextUtils.isEmpty(self.university) && TextUtils.isEmpty(self.profession))) {
                DDAlertDialog alertDialog = new DDAlertDialog(this);
                alertDialog.setListener(new SettingsDialogCallback(this, alertDialog));
                // The missing share is 100 minus the completeness value, e.g. a completeness of 70
                // shows "30%".
                alertDialog.setContentText("你的个人资料还有" + (100 - AppUtils.getProfileCompleteness()) + "%未完善, 为了公平,希望你先完善个人资料");
                alertDialog.setButtonTexts("取消", "去完善资料");
                alertDialog.show();
            }
        }
    }

    /**
     * 加载相册，评论区域
     */
    private void loadCommentsSection() {
        // 相册
        PersonalProfileItemView photoLayout = findViewById(R.id.photo_layout);
        PersonalProfileItemView lovesLayout = findViewById(R.id.comment_layout);
        View partnerCommentLayout = findViewById(R.id.partner_comment_layout);

        // The moments callback gets the photo, loves and partner-comment layouts to fill once the
        // request returns.
        ApiRequestManager.fetchUserMoments(userId, new UserMomentsCallback(this, photoLayout, lovesLayout, partnerCommentLayout), MainHandler.get());

        photoLayout.setOnClickListener(new PersonalProfileMomentsClickListener(this));

        lovesLayout.setOnClickListener(new UserEvaluationClick(this));
    }


    /**
     * 加载玩伴部分
     */
    private void loadPartnerSection() {
        PersonalProfileItemView partnerLayout = findViewById(R.id.partner_layout);

        // The partners callback receives the partner layout so it can fill it when the list
        // arrives.
        ApiRequestManager.fetchRelationUsers(userId, new PartnersListCallback(this, partnerLayout));
    }

    /**
     * Starts the browse-users request and makes the browse row clickable.
     */
    private void loadBrowseCount() {
        ApiRequestManager.fetchBrowseUsers("user", userId, 100, 0, new ProfileBrowseUsersCallback(this));

        findViewById(R.id.browse_layout).setOnClickListener(new LikeUsersClick(this));
    }


    private void dismissLoading() {
        // Skipped while the activity is finishing or when the dialog is absent or already hidden,
        // so repeated calls from checkLoadComplete and onPause do nothing extra.
        if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Fetches the profile user through the user cache; ProfileUserCallback handles the result, so
     * it also serves as the reload after editing.
     */
    private void loadPokeStatus() {
        CacheManager.getInstance().getUserCache().fetch(userId, new ProfileUserCallback(this));
    }

    /**
     * Fetches the user again after a partner change, so the profile shows the new state.
     */
    static void reloadUserProfile(PersonalProfileActivity activity, String uid) {
        CacheManager.getInstance().getUserCache().fetch(uid, new ProfileUserCallback(activity));
    }


    /**
     * pokeCountText is assigned only in bindUser, so this must run after the first bind. The count
     * is colored through HTML, e.g. 5 on one's own page gives "5人对我有好感" with the 5 in red.
     */
    final void refreshPokeCountText() {
        String name = profileType == TYPE_SELF ? "我" : "Ta";

        pokeCountText.setText(Html.fromHtml("<font color=#ff5a5f>" + pokeCount + "</font>" + "人对" + name + "有好感"));

    }

    /**
     * Fills every basic-info view from the given user; it can run again on reload, so the interest
     * sections are hidden first and shown again only when they have data.
     */
    void bindUser(final User user) {
        TextView t;

        t = findViewById(R.id.title_text);
        t.setText(user.nickname);

        t = findViewById(R.id.tv_nickname_profile);
        t.setText(user.nickname);

        pokeCountText = findViewById(R.id.poke_tv);
        pokeCount = user.pokeNum;
        refreshPokeCountText();

        // Reset first so a reload that no longer meets the conditions drops the red-packet icon.
        hongbaoAvailable = false;

        if (LoginChecker.isLoggedIn()) {
            User self = (User) CacheManager.getInstance().getUserCache().getCached(DemoApplication.getCurrentUserId());

            // A logged-in viewer is offered the red packet only when the user has any, the
            // viewer's own profile is cached and the genders differ. Then it is offered only if
            // the preference for this pair is unset, e.g. viewer "a" and user "b" check the key
            // "a_got_user_hongbao_b".
            if (user.hongbaoNum > 0 && self != null && self.gender != user.gender) {
                hongbaoAvailable = !AppPreferences.getInstance(this).getBoolean(DemoApplication.getCurrentUserId() + HONGBAO_RECEIVED_SUFFIX + userId, false);
            }
        } else {
            // A logged-out viewer sees the red packet whenever the user has any, since there is no
            // own profile to compare.
            if (user.hongbaoNum > 0) {
                hongbaoAvailable = true;
            }
        }

        // The login check comes first, so a logged-out viewer always gets LikeClick; among
        // logged-in viewers, only one's own profile disables the button and removes its listener.
        if (!LoginChecker.isLoggedIn()) {
            pokeButton.setImageResource(hongbaoAvailable ? R.drawable.btn_user_detail_red : R.drawable.icon_poke_default);
            pokeButton.setOnClickListener(new LikeClick(this));
        } else if (profileType == TYPE_SELF) {
            pokeButton.setImageResource(R.drawable.icon_poke_disabled);
            pokeButton.setOnClickListener(null);
        } else {
            pokeButton.setImageResource(hongbaoAvailable ? R.drawable.btn_user_detail_red : R.drawable.icon_poke_default);
            pokeButton.setOnClickListener(new PokeClick(this));
        }

        // Verified users get one badge: university when identity is 1, job for any other identity.
        if (user.schoolVerify == 2) {
            findViewById(user.identity == 1 ? R.id.university_verify_iv : R.id.job_verify_iv).setVisibility(View.VISIBLE);
        }

        t = findViewById(R.id.browse_count_tv);
        t.setText(StringFormatUtils.formatCount(user.browseNum));

        final GenderView genderView = findViewById(R.id.gender_iv);
        genderView.setGender(user.gender);

        t = findViewById(R.id.gender_text);
        t.setText(DateUtils2.getShortYear(user.birthday));

        t = findViewById(R.id.constellation_tv);
        String zodiac = ZodiacUtils.getZodiac(user.birthday);
        if (zodiac != null) {
            t.setText(zodiac);
        }

        t = findViewById(R.id.city_tv);
        t.setText(DaoProvider.getCityDao().findNickName(user.city));

        PersonalProfileItemView itemView = findViewById(R.id.university_layout);
        if (!TextUtils.isEmpty(user.university)) {
            t = findViewById(R.id.university_tv);
            t.setText(user.university);
        } else {
            itemView.setVisibility(View.GONE);
        }

        itemView = findViewById(R.id.job_ll);
        // Profession is shown only for identity 2, even if a profession is stored for another
        // identity.
        if (user.identity == 2 && !TextUtils.isEmpty(user.profession)) {
            t = findViewById(R.id.job_tv);
            t.setText(user.profession);
        } else {
            itemView.setVisibility(View.GONE);
        }

        itemView = findViewById(R.id.single_ll);
        t = findViewById(R.id.single_tv);
        // single 1 and 2 show the row with the matching label; any other value hides the row and
        // still writes the "保密" text into it.
        if (user.single == 1) {
            itemView.setVisibility(View.VISIBLE);
            t.setText("单身");
        } else if (user.single == 2) {
            itemView.setVisibility(View.VISIBLE);
            t.setText("不单身");
        } else {
            itemView.setVisibility(View.GONE);
            t.setText("保密");
        }

        itemView = findViewById(R.id.hometown_ll);
        if (!TextUtils.isEmpty(user.hometown)) {
            t = findViewById(R.id.hometown_tv);
            t.setText(user.hometown);
        } else {
            itemView.setVisibility(View.GONE);
        }

        itemView = findViewById(R.id.sign_ll);
        if (!TextUtils.isEmpty(user.signature)) {
            t = findViewById(R.id.sign_tv);
            t.setText(user.signature);
        } else {
            itemView.setVisibility(View.GONE);
        }

        // hobby layout
        final PersonalProfileItemView hobbyLayout = findViewById(R.id.hobby_layout);
        if (!TextUtils.isEmpty(user.hobbies)) {
            // Hobbies are a comma-separated string; the count badge shows the number of parts,
            // e.g. "a,b,c" gives 3.
            final String[] hobbies = user.hobbies.split(",");

            MultipleTextView textView = findViewById(R.id.hobby_tv);
            final ArrayList<String> list1 = new ArrayList<>();
            list1.addAll(Arrays.asList(hobbies));
            textView.setTextViews(list1, 3, null);
            hobbyLayout.setNumberText("" + list1.size());
        } else {
            hobbyLayout.setVisibility(View.GONE);
        }

        PersonalProfileItemView footprintLayout = findViewById(R.id.footprint_layout);
        PersonalProfileItemView sportLayout = findViewById(R.id.sport_layout);
        PersonalProfileItemView foodLayout = findViewById(R.id.food_layout);
        PersonalProfileItemView movieLayout = findViewById(R.id.movie_layout);
        PersonalProfileItemView writerLayout = findViewById(R.id.writer_layout);
        PersonalProfileItemView cartoonLayout = findViewById(R.id.cartoon_layout);

        // All six interest sections are hidden before parsing, so an absent or unparseable
        // interestTag leaves them all hidden.
        footprintLayout.setVisibility(View.GONE);
        sportLayout.setVisibility(View.GONE);
        foodLayout.setVisibility(View.GONE);
        movieLayout.setVisibility(View.GONE);
        writerLayout.setVisibility(View.GONE);
        cartoonLayout.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(user.interestTag)) {
            final InterestTag interestTag = InterestTag.fromJson(user.interestTag);

            if (interestTag != null) {
                if (interestTag.footprint != null && interestTag.footprint.size() > 0) {
                    footprintLayout.setVisibility(View.VISIBLE);

                    MultipleTextView textView = findViewById(R.id.footprint_tv);
                    textView.setTextViews(interestTag.footprint, 3, null);
                    footprintLayout.setNumberText("" + interestTag.footprint.size());
                }

                if (interestTag.sport != null && interestTag.sport.size() > 0) {
                    sportLayout.setVisibility(View.VISIBLE);

                    MultipleTextView textView = findViewById(R.id.sport_tv);
                    textView.setTextViews(interestTag.sport, 3, null);
                    sportLayout.setNumberText("" + interestTag.sport.size());
                }

                if (interestTag.food != null && interestTag.food.size() > 0) {
                    foodLayout.setVisibility(View.VISIBLE);

                    MultipleTextView textView = findViewById(R.id.food_tv);
                    textView.setTextViews(interestTag.food, 3, null);
                    foodLayout.setNumberText("" + interestTag.food.size());
                }

                if (interestTag.movie != null && interestTag.movie.size() > 0) {
                    movieLayout.setVisibility(View.VISIBLE);

                    MultipleTextView textView = findViewById(R.id.movie_tv);
                    textView.setTextViews(interestTag.movie, 3, null);
                    movieLayout.setNumberText("" + interestTag.movie.size());
                }

                if (interestTag.writer != null && interestTag.writer.size() > 0) {
                    writerLayout.setVisibility(View.VISIBLE);

                    MultipleTextView textView = findViewById(R.id.writer_tv);
                    textView.setTextViews(interestTag.writer, 3, null);
                    writerLayout.setNumberText("" + interestTag.writer.size());
                }

                if (interestTag.cartoon != null && interestTag.cartoon.size() > 0) {
                    cartoonLayout.setVisibility(View.VISIBLE);

                    MultipleTextView textView = findViewById(R.id.cartoon_tv);
                    textView.setTextViews(interestTag.cartoon, 3, null);
                    cartoonLayout.setNumberText("" + interestTag.cartoon.size());
                }
            }
        }

        final PersonalProfileItemView addressLayout = findViewById(R.id.address_layout);
        if (!TextUtils.isEmpty(user.city)) {
            t = findViewById(R.id.address_tv);
            t.setText(user.city);
        } else {
            addressLayout.setVisibility(View.GONE);
        }

        // 其它：爱好和地址都不显示时隐藏这一栏
        findViewById(R.id.other_layout).setVisibility(hobbyLayout.getVisibility() & addressLayout.getVisibility() & View.GONE);

        // Basic info is the only flag set in this method; the rest are left to the request
        // callbacks and onCreate.
        basicInfoLoaded = true;

        checkLoadComplete();
    }

    /**
     * A toast is shown before the request is sent, and PokeCallback handles its result.
     */
    final void sendPokeHongbao() {
        ToastUtils.showToast(this, "正在送出0.1元好感红包", Toast.LENGTH_SHORT);

        ApiRequestManager.fetchChannelItems(userId, new PokeCallback(this));
    }

    /**
     * Every flag must be true; while any stays false the dialog remains until onPause dismisses
     * it.
     */
    final void checkLoadComplete() {
        if (basicInfoLoaded && browseLoaded && photoLoaded && partnerLoaded && userInfoReady) {
            dismissLoading();
        }
    }

    final void showPhotos(final User user) {
        // A null user leaves the current photos and adapter untouched.
        if (user == null) {
            return;
        }

        String userPicPath = "";

        if (photoPaths == null) {
            photoPaths = new ArrayList<>();
        } else {
            photoPaths.clear();
        }

        if (user.picPath != null) {
            userPicPath = user.picPath;
        }

        // The head picture is always the first page; with no picPath a default image name takes
        // its place.
        if (!userPicPath.equals("")) {
            photoPaths.add(userPicPath);
        } else {
            photoPaths.add("default_image.png");
        }

        if (user.photos != null && !user.photos.equals("")) {
            // Extra photos are comma-separated; empty parts are skipped and each path gets a
            // prefix built from the user id, e.g. "a.jpg,,b.jpg" adds two pages after the head
            // picture.
            String[] photoPaths2 = user.photos.split(",");
            for (int i = 0; i < photoPaths2.length; i++) {
                if (!photoPaths2[i].equals("")) {
                    photoPaths.add(IdGenerator.addCustomPrefix(photoPaths2[i], user.id));
                }
            }
        }

        // The list always holds at least the head picture, so a new adapter is always set. The
        // indicator is hidden when that picture is the only page.
        if (photoPaths != null && photoPaths.size() > 0) {
            pagerAdapter = new ProfilePagerAdapter(this, getSupportFragmentManager(), photoPaths);
            viewPager.setAdapter(pagerAdapter);

            if (photoPaths.size() == 1) {
                indicator.setVisibility(View.INVISIBLE);
            } else {
                indicator.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Bottom-bar listeners, created in initClickListeners and picked per relation type by
     * updateBottomButtons.
     */
    private View.OnClickListener chatClickListener;
    private View.OnClickListener addPartnerClickListener;
    private View.OnClickListener addPartnerButtonListener;
    private View.OnClickListener inviteClickListener;
    private View.OnClickListener agreeClickListener;

    // 初始化点击事件
    private void initClickListeners() {
        chatClickListener = new ChatButtonClickListener(this);

        addPartnerClickListener = new AddFriendClickListener(this);

        addPartnerButtonListener = new SendRequestClickListener(this);

        inviteClickListener = new ProfileInviteClickListener(this);
        agreeClickListener = new AcceptFriendClickListener(this);

        // Called last because updateBottomButtons installs these fields; if it ran first the
        // buttons would get null listeners.
        updateBottomButtons();
    }

    final void showInviteDialog() {
        List<RelationUser> relations = CacheUtils.getContactList();
        if (relations == null) {
            relations = new ArrayList<>();
        }

        // With no contacts, the dialog points the viewer to adding a partner instead of sending an
        // invite.
        if (relations.size() <= 0) {
            DDAlertDialog alertDialog = new DDAlertDialog(this);
            alertDialog.setListener(new AddContactDialogCallback(this, alertDialog));
            alertDialog.setTitleText("悄悄告诉你");
            alertDialog.setContentText("需要先添加玩伴才能邀请哦!");
            alertDialog.setSingleButtonText("去添加玩伴");
            alertDialog.show();
        } else {
            // The flag is shared between the progress dialog's cancel listener and the request
            // callback, which also gets the dialog.
            final AtomicBoolean cancelled = new AtomicBoolean(false);

            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("正在发送邀请...");
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnCancelListener(new ProgressCancelListener(this, cancelled));
            dialog.show();

            final String currentUserId = DemoApplication.getCurrentUserId();
            ApiRequestManager.fetchIdListFiltered(currentUserId, 0, 100, "created", new InviteSendCallback(this, cancelled, dialog));
        }
    }

    private void showEvaluatePartnerDialog(final String userId) {
        // An empty id shows nothing. The parameter hides the userId field, so the dialog uses the
        // id passed in.
        if (!TextUtils.isEmpty(userId)) {
            final DDAlertDialog alertDialog = new DDAlertDialog(this);
            alertDialog.setListener(new PartnerCommentDialogCallback(this, alertDialog, userId));
            alertDialog.setTitleText("评价玩伴");
            alertDialog.setContentText("玩伴添加成功！按照惯例，你需要给Ta来句评价哦！");
            alertDialog.setButtonTexts("取消", "去评价");

            alertDialog.show();
        }
    }

    /**
     * Picks the bottom-bar layout from profileType: hidden for one's own profile, a single right
     * button for strangers and pending partners, chat plus review for partners, and three buttons
     * for anything else.
     */
    final void updateBottomButtons() {
        switch (profileType) {
            case TYPE_SELF:
                findViewById(R.id.bottom_ll).setVisibility(View.GONE);
                break;
            case TYPE_PARTNER:
                findViewById(R.id.bottom_ll).setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.GONE);
                centerButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);

                centerButton.setText("聊天");
                rightButton.setText("评价玩伴");

                centerButton.setOnClickListener(chatClickListener);
                // For partners the right button goes to this activity's onClick, which opens the
                // review screen; the other types get dedicated listeners.
                rightButton.setOnClickListener(this);

                // relationId is resolved only for partners, from the cached relation for this
                // user.
                relationId = CacheUtils.getDoubleId(userId);
                break;
            case TYPE_STRANGER:
                findViewById(R.id.bottom_ll).setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.GONE);
                centerButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.VISIBLE);

                rightButton.setText("添加玩伴");
                rightButton.setOnClickListener(addPartnerClickListener);
                break;
            case TYPE_STRANGER_INVITE:
                findViewById(R.id.bottom_ll).setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.GONE);
                centerButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.VISIBLE);

                rightButton.setText("添加玩伴");
                rightButton.setOnClickListener(addPartnerButtonListener);
                break;
            case TYPE_PENDING_PARTNER:
                findViewById(R.id.bottom_ll).setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.GONE);
                centerButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.VISIBLE);

                rightButton.setText("同意Ta成为玩伴");
                rightButton.setOnClickListener(agreeClickListener);
                break;
            default:
                findViewById(R.id.bottom_ll).setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
                centerButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);

                leftButton.setText("添加玩伴");
                centerButton.setText("聊天");
                rightButton.setText("邀请");

                leftButton.setOnClickListener(addPartnerButtonListener);
                centerButton.setOnClickListener(chatClickListener);
                rightButton.setOnClickListener(inviteClickListener);
                break;
        }
    }

    final void showNoInvitationDialog() {
        DDAlertDialog alertDialog = new DDAlertDialog(this);
        alertDialog.setListener(new CreateActivityDialogCallback(this, alertDialog));
        alertDialog.setTitleText("悄悄告诉你");
        alertDialog.setContentText("你没有进行中的邀约!");
        alertDialog.setSingleButtonText("去发起邀约");
        alertDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // These run on every resume, so returning from another screen reloads partners and moments
        // and resets the bottom-bar listeners.
        loadPartnerSection();
        loadCommentsSection();
        initClickListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Hides the loading dialog when leaving the screen, even if not every section has loaded.
        dismissLoading();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {

            case R.id.back_im:
                finish();
                break;
            // right_btn reaches this case only for partners, the one layout where the right
            // button's listener is this activity.
            case R.id.right_btn:
                PartnerCommentActivity.start(this, userId, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful edit result triggers a reload; other codes and cancelled results are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_EDIT_PROFILE:
                    loadPokeStatus();
                    break;
            }
        }
    }

    /**
     * Time the page became visible, set in onStart and read in onStop.
     */
    private long startTimeMillis;

    @Override
    protected void onStart() {
        super.onStart();
        startTimeMillis = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Viewing time is the gap since the last onStart, so each visible stretch is sent as its
        // own browse event.
        long use = System.currentTimeMillis() - startTimeMillis;
        new BrowseEvent("people", userId, use).send();
    }
}
