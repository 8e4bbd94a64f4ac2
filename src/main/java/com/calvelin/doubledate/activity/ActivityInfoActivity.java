/*
 * Shows one activity's detail page. It gets an activity id from the intent extras or a deep-link
 * URI, logs a view, loads the activity through ApiClient, and redraws the page through refreshAll
 * once activityData is set. Comments live in a ListView below an inflated header. A bottom input
 * bar with a two-page emoji pager posts comments and replies through ActivityApi. Listener and
 * callback objects hold this activity and call its package-private methods and fields. Push,
 * broadcast and timing hooks follow the create/destroy and resume/pause pairs.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.CommentAdapter;
import com.calvelin.doubledate.adapter.ExpressionAdapter;
import com.calvelin.doubledate.adapter.ExpressionPagerAdapter;
import com.calvelin.doubledate.analytics.UmengValueEvent;
import com.calvelin.doubledate.analytics.EventLogger;
import com.calvelin.doubledate.analytics.UmengEvent;
import com.calvelin.doubledate.api.ApiClient;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.customview.ResizeLinearLayout;
import com.calvelin.doubledate.manager.ActivityApi;
import com.calvelin.doubledate.manager.ActivityPushManager;
import com.calvelin.doubledate.utils.ClickThrottle;
import com.calvelin.doubledate.utils.DateUtils2;
import com.calvelin.doubledate.utils.DensityUtils;
import com.calvelin.doubledate.utils.MainHandler;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.views.ActivityInfoView;
import com.calvelin.doubledate.views.CommentView;
import com.calvelin.doubledate.views.DoubleView;
import com.calvelin.doubledate.views.UserPhotoRecommendView;
import com.calvelin.doubledate.views.like.SimpleLikeView;
import com.calvelin.doubledate.widget.ExpandGridView;

import java.util.ArrayList;
import java.util.List;

public class ActivityInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for PrepareEnterChatGroupActivity; onActivityResult reloads the activity only
     * for this code combined with RESULT_OK.
     */
    private static final int REQUEST_PREPARE_CHAT = 1;

    String activityId;

    private ImageButton backButton;
    private ImageButton moreButton;
    private ActivityInfoView activityInfoView;
    private DoubleView doubleView;

    ListView listView;

    /**
     * Set from the "comment" extra; when true, onCreate opens the comment input after a 500 ms
     * delay.
     */
    private boolean showComment = false;
    LinearLayout commentLayout;
    EditText commentEdit;
    Button commentSendButton;
    View scrollTopLayout;

    private View goButton;

    private SimpleLikeView<HomeActivity> likeView;
    TextView commentCountView;
    TextView likeCountView;
    private long pageStartTime;

    HomeActivity activityData;

    private ResizeLinearLayout rootLayout;
    private LinearLayout cipherLayout;

    User user1;
    User user2;

    CommentAdapter commentAdapter;
    List<Comment> comments;

    /**
     * The comment being answered and the prefix placed in the input for it; sendComment sends to
     * replyTo's userId, strips the prefix, then clears both.
     */
    Comment replyTo = null;
    String replyPrefix = null;

    View headerView;

    private ViewPager expressionPager;
    View faceContainer;
    private List<String> faceNames;

    boolean scrollToComment = false;

    boolean shareEnabled = false;

    /**
     * Items of the more menu; updateShareOptions swaps in a two-item array for the pair's own
     * users, and nothing here switches it back to one item.
     */
    private String[] shareOptions = {"分享"};

    /**
     * Registered in onResume and unregistered in onPause, so it only receives
     * "notify_contact_changed" broadcasts while the page is in the foreground.
     */
    private BroadcastReceiver contactChangedReceiver = new ContactChangedReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the push listener that onCreate registered for this activity id.
        ActivityPushManager.getInstance().unregister(activityId);
    }

    private void initViews() {
        // Inflated with no parent and added as the ListView header, so list position 0 is the
        // header and comments start at position 1.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_info_upper_layout, null);

        backButton = (ImageButton) findViewById(R.id.back_im);

        moreButton = (ImageButton) findViewById(R.id.more_im);
        activityInfoView = (ActivityInfoView) headerView.findViewById(R.id.activity_info_view);
        doubleView = (DoubleView) headerView.findViewById(R.id.double_view);

        likeView = (SimpleLikeView<HomeActivity>) findViewById(R.id.like);
        commentCountView = (TextView) findViewById(R.id.comment_tv);
        goButton = findViewById(R.id.go_btn);
        listView = (ListView) findViewById(R.id.activity_info_list);
        // The header is added before setAdapter, which older platform versions require for header
        // views.
        listView.addHeaderView(headerView);
        comments = new ArrayList<>();
        commentAdapter = new CommentAdapter(this, comments);
        listView.setAdapter(commentAdapter);
        commentLayout = (LinearLayout) findViewById(R.id.comment_ll);
        commentEdit = (EditText) findViewById(R.id.comment_et);
        commentSendButton = (Button) findViewById(R.id.comment_send_btn);
        scrollTopLayout = findViewById(R.id.scroll_top_layout);

        // The input bar starts hidden; showCommentInput shows it and sendComment hides it again.
        commentLayout.setVisibility(View.GONE);

        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        commentSendButton.setOnClickListener(this);
        rootLayout = (ResizeLinearLayout) findViewById(R.id.root_layout);
        cipherLayout = (LinearLayout) findViewById(R.id.visibility_cipher);
        cipherLayout.setOnClickListener(this);
        headerView.findViewById(R.id.double_view).setOnClickListener(this);
        commentEdit.addTextChangedListener(new CommentInputWatcher(this));

        likeCountView = (TextView) findViewById(R.id.like_count);
        findViewById(R.id.browse_layout).setOnClickListener(this);
        likeView.setOnLikeListener(new LikeListener(this));
    }

    /**
     * Hides the cipher layout and returns false on every call, so callers that test the result,
     * like enterChatGroup, carry on.
     */
    public boolean hideCipherLayout(boolean needChange) {
        cipherLayout.setVisibility(View.GONE);
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(contactChangedReceiver, new IntentFilter("notify_contact_changed"));
        pageStartTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(contactChangedReceiver);

        // Whole seconds since onResume, truncated by integer division: 95,400 ms between resume
        // and pause reports 95.
        int durationSeconds = (int) ((System.currentTimeMillis() - pageStartTime) / 1000);
        UmengValueEvent tracker = new UmengValueEvent("activitypage_time", false, "1.5");
        tracker.setValue(durationSeconds).send();
    }

    public static void start(Context context, HomeActivity activity) {
        start(context, activity.id);
    }

    public static void start(Context context, String aid) {
        start(context, aid, false, false, -1, false);
    }

    /**
     * Puts the same extras as the Context-based start but without FLAG_ACTIVITY_NEW_TASK.
     * Launching into a new task would make startActivityForResult deliver a cancelled result at
     * once.
     */
    public static void startForResult(Activity activity, String aid,
                                      boolean comment,
                                      boolean fromSettings,
                                      int position, boolean scrollToComment, int requestCode) {
        Intent intent = new Intent(activity, ActivityInfoActivity.class);
        intent.putExtra("aid", aid);
        intent.putExtra("comment", comment);
        intent.putExtra("from_settings", fromSettings);
        intent.putExtra("position", position);
        // The key is spelled "scoll_to_comment" here, in the other start and in onCreate; all of
        // them must match.
        intent.putExtra("scoll_to_comment", scrollToComment);
        activity.startActivityForResult(intent, requestCode);
    }


    public static void start(Context context, String aid,
                             boolean comment,
                             boolean fromSettings,
                             int position, boolean scrollToComment) {
        Intent intent = new Intent(context, ActivityInfoActivity.class);
        // NEW_TASK lets callers pass a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("aid", aid);
        intent.putExtra("comment", comment);
        intent.putExtra("from_settings", fromSettings);
        intent.putExtra("position", position);
        intent.putExtra("scoll_to_comment", scrollToComment);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        if (getIntent() != null) {
            // A non-empty "aid" extra takes priority; the data URI is read only when it is
            // missing.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("aid"))) {
                activityId = getIntent().getStringExtra("aid");
            }
            if (getIntent().getBooleanExtra("comment", false)) {
                showComment = true;
            }
            scrollToComment = getIntent().getBooleanExtra("scoll_to_comment", false);

            if (TextUtils.isEmpty(activityId)) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    activityId = uri.getQueryParameter("activity_id");
                    // For deep links, the URI's "comment" parameter overrides the scrollToComment
                    // value taken from the extra.
                    scrollToComment = uri.getBooleanQueryParameter("comment", false);
                }
            }
        }

        // With no id the page keeps only its layout: no views are wired, nothing is loaded and no
        // push listener is registered.
        if (activityId == null) {
            return;
        }

        ActivityApi.recordView("activity", activityId, null);

        initViews();


        // Loading is asynchronous; code that dereferences activityData, such as updateGoButton,
        // needs it set before it runs.
        ApiClient.getInstance().getActivityService().getHomeActivity(activityId, new ActivityLoadCallback(this));

        ActivityPushManager.getInstance().register(activityId, new ActivityPushListener(this));

        rootLayout.setOnSizeChangedListener(new SizeChangedListener(this));

        // Runs after initViews has already created comments, so it installs a fresh CommentAdapter
        // over the same list. It also issues a likers request for up to 100 entries with no
        // callback.
        initCommentList();

        listView.setOnItemClickListener(new CommentItemClickListener(this));

        listView.setOnItemLongClickListener(new CommentItemLongClickListener(this));

        commentEdit.addTextChangedListener(new CommentTextWatcher(this));

        // 表情
        hideCipherLayout(true);
        expressionPager = (ViewPager) findViewById(R.id.vPager);
        faceContainer = findViewById(R.id.ll_face_container);
        // Names "ee_1" to "ee_35"; createFacePage splits them 20 and 15 across the two pages.
        faceNames = buildFaceNames(35);
        List<View> pages = new ArrayList<View>();
        View page0 = createFacePage(1);
        View page1 = createFacePage(2);
        pages.add(page0);
        pages.add(page1);

        expressionPager.setAdapter(new ExpressionPagerAdapter(pages));

        // 表情按钮监听
        final ImageView face_btn = (ImageView) findViewById(R.id.face_btn);
        face_btn.setOnClickListener(new FaceButtonListener(this, face_btn));

        commentEdit.setOnClickListener(new CommentEditClickListener(this));
        findViewById(R.id.comment_iv).setOnClickListener(new CommentIconListener(this));

        if (showComment) {
            // Opens the comment input 500 ms after creation, only when the "comment" extra was
            // true.
            MainHandler.getHandler().postDelayed(new ShowCommentRunnable(this), 500);
        }

        findViewById(R.id.guide).setVisibility(View.GONE);
    }

    private void bindPhotoRecommend(String cover) {
        UserPhotoRecommendView recommendView = (UserPhotoRecommendView) headerView.findViewById(R.id.photo_recommend_view);
        recommendView.loadPhotos(cover);
    }

    /**
     * One-item menu; picking "删除" passes the comment to DeleteCommentDialogListener.
     */
    void showDeleteCommentDialog(final Comment comment) {
        new AlertDialog.Builder(ActivityInfoActivity.this).setItems(new String[]{"删除"},
                new DeleteCommentDialogListener(this, comment)).create().show();
    }

    void deleteComment(Comment comment) {
        if (comment == null) {
            return;
        }
        ActivityApi.deleteComment(comment.id, new DeleteCommentCallback(this, comment));
    }

    /**
     * Redraws in a fixed order: go button, header info, pair section, comments, share menu.
     * updateGoButton reads activityData without a null check, so this needs the activity loaded.
     */
    void refreshAll() {
        updateGoButton();
        updateActivityInfo();
        updateDoubleSection();
        loadComments();
        updateShareOptions();
    }

    private void loadRegistrationManage(final TextView goText) {
        ActivityApi.getJoinCount(activityId, new RegistrationManageCallback(this, goText));
    }

    private void loadComments() {
        // Requests the first page of comments, 9 items from offset 0, with results delivered to
        // CommentsCallback.
        ActivityApi.getComments("activity", activityId, 9, 0, new CommentsCallback(this));
    }

    void updateGoButton() {
        // Resets the background, text colour and clickability first, because this runs on every
        // refresh and an earlier pass may have applied the gray "已报名" style.
        final TextView goText = (TextView) findViewById(R.id.go_text);
        goButton.setBackgroundResource(R.drawable.red_bg_4dp_corner_selector);
        goText.setTextColor(getResources().getColor(R.color.white));
        goButton.setClickable(true);

        // Either pair member counts as owner and gets registration management, with the join count
        // loaded asynchronously into goText. userId1 must be non-null because equals is called on
        // it.
        if (activityData.userId1.equals(DemoApplication.getCurrentUserId()) || activityData.userId2.equals(DemoApplication.getCurrentUserId())) {
            goText.setText("报名管理");
            goButton.setOnClickListener(new ManageClickListener(this));
            loadRegistrationManage(goText);
        } else if (activityData.activityJoin != null || activityData.activityJoinSingle != null) {
            // Only a pair join with status 1 shows "报名成功". A single join, or any other status,
            // gets the gray "已报名" style.
            if (activityData.activityJoin != null && activityData.activityJoin.status == 1) {
                goText.setText("报名成功");
                goButton.setOnClickListener(new JoinedClickListener(this));
            } else {
                goButton.setBackgroundResource(R.drawable.gray_bg_4dp_corner_selector);
                goText.setTextColor(getResources().getColor(R.color.date_page_text_gray));
                goText.setText("已报名");
                goButton.setOnClickListener(new JoinedStatusClickListener(this));
            }
        } else {
            goText.setText("报名");
            goButton.setOnClickListener(new JoinClickListener(this));
        }
    }

    /**
     * Returns "ee_1" through "ee_total" in order; a total of 0 gives an empty list.
     */
    public List<String> buildFaceNames(int total) {
        List<String> faceNames = new ArrayList<String>();
        for (int i = 1; i <= total; i++) {
            faceNames.add("ee_" + i);
        }
        return faceNames;
    }

    // 初始化第x页表情
    private View createFacePage(int page) {
        View view = View.inflate(this, R.layout.expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.home_listview);
        List<String> list = new ArrayList<>();
        // Page 1 takes indices 0–19 and page 2 takes 20 to the end, which is 20 and 15 faces for
        // 35 names. Each page then adds a "delete_expression" cell, giving 21 and 16 cells. Any
        // other page number gets only the delete cell, and page 1 needs at least 20 names.
        if (page == 1) {
            list.addAll(faceNames.subList(0, 20));
        } else if (page == 2) {
            list.addAll(faceNames.subList(20, faceNames.size()));
        }
        list.add("delete_expression");
        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, list);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener(new FaceGridItemClickListener(this, expressionAdapter));
        return view;
    }

    void showCommentInput() {
        commentLayout.setVisibility(View.VISIBLE);
        scrollTopLayout.setVisibility(View.GONE);
        // The edit text is made focusable before requestFocus, because a focus request on a
        // non-focusable view has no effect.
        commentEdit.setFocusable(true);
        commentEdit.setFocusableInTouchMode(true);
        commentEdit.requestFocus();
        faceContainer.setVisibility(View.GONE);

        MainHandler.getHandler().post(new ScrollToTopRunnable(this));
    }

    private void initCommentList() {
        ActivityApi.getLikers("activity", activityId, 0, 100, null);
        if (comments == null) {
            return;
        }

        commentAdapter = new CommentAdapter(this, comments);
        listView.setAdapter(commentAdapter);
    }

    private void updateDoubleSection() {
        // Binds nothing until both user1 and user2 are set.
        if (user1 == null || user2 == null) {
            return;
        }
        doubleView.setData(activityData.relation());
        doubleView.setOnUser1clickListener(new UserOneClickListener(this));
        doubleView.setOnUser2clickListener(new UserTwoClickListener(this));
        doubleView.setOnClickListener(new DoubleViewClickListener(this));

        CommentView comment1 = (CommentView) headerView.findViewById(R.id.comment1);
        CommentView comment2 = (CommentView) headerView.findViewById(R.id.comment2);
        // Shows the two-comment layout if either newest comment exists, otherwise the empty
        // layout; a null comment is passed to its CommentView unchanged.
        if (activityData.relation().newComment1 != null || activityData.relation().newComment2 != null) {
            findViewById(R.id.double_comment_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.double_comment_empty_layout).setVisibility(View.GONE);
            comment1.setData(activityData.relation().newComment1);
            comment2.setData(activityData.relation().newComment2);
        } else {
            findViewById(R.id.double_comment_layout).setVisibility(View.GONE);
            findViewById(R.id.double_comment_empty_layout).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.double_layout).setOnClickListener(new DoubleLayoutClickListener(this));
    }

    private void updateActivityInfo() {
        if (activityData != null) {
            activityInfoView.setData(activityData);
            activityInfoView.findViewById(R.id.off_line_view).setVisibility(View.GONE);
            ((TextView) activityInfoView.findViewById(R.id.additional_tv)).setSingleLine(false);
            ((TextView) activityInfoView.findViewById(R.id.category_tv)).setSingleLine(false);
            commentCountView.setText(activityData.commentNum + "");
            likeView.setData(activityData);
            likeCountView.setText(activityData.likeNum + "");

            TextView createTimeView = (TextView) findViewById(R.id.create_time);
            // Parses createdAt to epoch millis and renders it relative to the current time,
            // followed by "发布".
            Long time = DateUtils2.parseDateTime(activityData.createdAt).getTime();
            Long now = System.currentTimeMillis();
            createTimeView.setText(DateUtils2.formatRelativeTime(time, now)
                    + "发布");
            // Passes doubleId as the argument that loadPhotos calls cover.
            bindPhotoRecommend(activityData.doubleId);
        }
    }

    private void showMoreMenu() {
        new AlertDialog.Builder(this).setItems(shareOptions,
                new ShareOptionsListener(this)).create()
                .show();
    }

    private void updateShareOptions() {
        // The current user id is on the left of equals, so a null userId1 or userId2 just compares
        // false.
        if (activityData != null && (DemoApplication.getCurrentUserId().equals(activityData.userId1)
                || DemoApplication.getCurrentUserId().equals(activityData.userId2))) {
            shareOptions = new String[]{"分享", "删除"};
        }
    }

    void deleteActivity() {
        if (activityData == null) {
            return;
        }
        ActivityApi.deleteActivity(activityData.id, new DeleteActivityCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_im:
                finish();
                break;
            case R.id.visibility_cipher:
                openAddContact();
                break;
            case R.id.more_im:
                showMoreMenu();
                break;
            case R.id.browse_layout:
                LikeUsersActivity.startWithItem(this, "activity", activityId);
                break;
            case R.id.comment_send_btn:
                // Sends only when ClickThrottle reports no double click, so rapid taps post a
                // single comment.
                if (!ClickThrottle.isDoubleClick()) {
                    sendComment();
                }
                break;
            default:
                break;
        }
    }

    void openProfile(final User user) {
        if (user == null) {
            return;
        }
        EventLogger.logUserEvent("activity_avatar_click", user);
        PersonalProfileActivity.launch(this, user, 5);
    }

    private void openAddContact() {
        startActivity(new Intent(this, AddContactActivity.class));
    }

    void showShareDialog() {
        if (activityData != null) {
            EventLogger.logEvent("activity_share_click");
            WechatShareDialog dialog = new WechatShareDialog(this);
            dialog.setFriendClickListener(new ShareDialogShareListener(this, dialog));
            dialog.setMomentsClickListener(new ShareDialogMomentsListener(this, dialog));
            dialog.setShareText("分享活动到微信");
            dialog.show();
        }
    }

    private void sendComment() {
        String content = commentEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            // Drops the first replyPrefix.length() characters when the content contains the prefix
            // and is longer than it. For example, a 5-character prefix in 12 characters of content
            // leaves the last 7. Content equal to the prefix alone is sent as is.
            if (replyPrefix != null && content.contains(replyPrefix) && content.length() > replyPrefix.length()) {
                content = content.substring(replyPrefix.length(), content.length());
            }

            Comment comment = new Comment();
            comment.itemType = "activity";
            comment.itemId = activityId;
            comment.content = content;
            if (replyTo != null) {
                comment.toUserId = replyTo.userId;
            }
            // The input is cleared and reply state reset right after the request is issued,
            // without waiting for SendCommentCallback.
            ActivityApi.addComment(comment, new SendCommentCallback(this));
            commentEdit.setText("");
            replyTo = null;
            replyPrefix = null;
            faceContainer.setVisibility(View.GONE);
            commentLayout.setVisibility(View.GONE);
            scrollTopLayout.setVisibility(View.VISIBLE);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
        }
    }

    void enterChatGroup() {
        // hideCipherLayout always returns false, so this check never returns early.
        if (hideCipherLayout(true)) {
            return;
        }
        new UmengEvent("activitydetail_godoubledate_click").send();
        Intent intent = new Intent(this, PrepareEnterChatGroupActivity.class);
        intent.putExtra("aid", activityId);
        // Requires user1, user2 and activityData to be set; their ids, pictures and the title are
        // passed as extras.
        intent.putExtra("uid1", user1.id);
        intent.putExtra("uid2", user2.id);
        intent.putExtra("u1pic", user1.picPath);
        intent.putExtra("u2pic", user2.picPath);
        intent.putExtra("title", activityData.title);
        startActivityForResult(intent, REQUEST_PREPARE_CHAT);
    }

    void scrollToFirstComment() {
        // Scrolls only while the list still shows the header at the top. Position 1 is the first
        // comment and ends up 30 dp below the top edge.
        if (commentAdapter == null || listView == null || isFinishing()
                || headerView == null || listView.getFirstVisiblePosition() != 0) {
            return;
        }
        listView.smoothScrollToPositionFromTop(1, DensityUtils.dpToPx(30.0F));
    }

    void decrementCommentCount() {
        // Writes the decremented activity to CacheUtils before updating the count label.
        activityData.commentNum--;
        CacheUtils.cacheHomeActivity(activityData);
        commentCountView.setText(String.valueOf(activityData.commentNum));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the activity through ActivityRefreshCallback only after the chat-preparation
        // screen returns RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PREPARE_CHAT) {
            ApiClient.getInstance().getActivityService().getHomeActivity(activityId, new ActivityRefreshCallback(this));
        }

    }
}
