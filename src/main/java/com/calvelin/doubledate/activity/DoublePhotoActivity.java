/*
 * Shows one photo post with its author, text, likes and comments, and lets the user comment,
 * reply, delete their own comments, share, and as owner delete the photo. onCreate reads the photo
 * id from a deep-link URI or from extras, builds the header and list through initViews, then
 * fetches the photo. That first result fills the header, and the photo is then fetched again
 * through the detail call. Row 0 of the comment list is the header, so list positions run one
 * ahead of indexes into comments. Pushed, sent and deleted comments update the list and the
 * photo's count and set needRefresh. The push listener registered under the photo id is removed in
 * onDestroy.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.CommentAdapter;
import com.calvelin.doubledate.adapter.ExpressionAdapter;
import com.calvelin.doubledate.adapter.ExpressionPagerAdapter;
import com.calvelin.doubledate.api.ApiClient;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.customview.ResizeLinearLayout;
import com.calvelin.doubledate.manager.ActivityApi;
import com.calvelin.doubledate.manager.ActivityPushManager;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.BitmapUtils;
import com.calvelin.doubledate.utils.ClickThrottle;
import com.calvelin.doubledate.utils.DateUtils2;
import com.calvelin.doubledate.utils.DensityUtils;
import com.calvelin.doubledate.utils.StringFormatUtils;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.LoginChecker;
import com.calvelin.doubledate.utils.MainHandler;
import com.calvelin.doubledate.utils.SmileUtils;
import com.calvelin.doubledate.utils.ToastUtils;
import com.calvelin.doubledate.utils.UserUtils;
import com.calvelin.doubledate.utils.WeChatShareUtils;
import com.calvelin.doubledate.views.like.CardLikeView;
import com.calvelin.doubledate.widget.ExpandGridView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DoublePhotoActivity extends BaseActivity implements View.OnClickListener {

    public static boolean isShowing = false;

    /** Set when a comment changed here, so the double's time line shows it again. */
    public static boolean needRefresh = false;

    private ImageButton backButton;
    private ImageButton moreButton;
    ListView commentList;
    EditText commentInput;
    Button sendButton;

    View headerView;
    private SimpleDraweeView photoView;
    private TextView contentText;

    String photoId;
    PhotoBean photo;

    CommentAdapter commentAdapter;
    /**
     * Starts as the empty list given to the adapter in initViews; loadComments replaces it with
     * the server list, and the click handlers and deleteComment index into whichever list is
     * current.
     */
    List<Comment> comments;
    private CardLikeView<PhotoBean> likeView;
    private View commentButton;
    private TextView likeCountView;
    private ResizeLinearLayout rootLayout;

    private ViewPager facePager;
    private List<String> faceNames;
    View faceContainer;

    /**
     * Set from the "comment" extra; when true, the comment input opens 500 ms after onCreate.
     */
    private boolean openComment = false;

    /**
     * replyTo and replyPrefix together mark a reply in progress. The prefix text sits in the input
     * until the user edits it away, and sendComment strips it and sends the target user's id and
     * nickname.
     */
    Comment replyTo = null;
    String replyPrefix = null;
    /**
     * Set from the "scroll_to_comment" extra or the "comment" query parameter; on Lollipop and
     * later it opens the input 300 ms after the photo loads.
     */
    boolean scrollToComment = false;

    /**
     * Turns true once the keyboard request has run; after that, the header's comment button
     * scrolls the list instead of opening the input again.
     */
    boolean showComments = false;
    /**
     * Labels for the "more" menu. updateMenu swaps in a two-item array for the owner, and
     * showMoreMenu matches taps by label text.
     */
    private String[] menuItems = new String[]{"分享"};

    /**
     * Starts the screen for a result, so the caller can see a deletion: showMoreMenu returns
     * RESULT_OK with this same intent, extras included, before finishing.
     */
    public static void start(Activity context, String photoId, boolean openComment, boolean scrollToComment, int pos, int requestCode) {
        Intent i = new Intent(context, DoublePhotoActivity.class);
        i.putExtra("photo_id", photoId);
        i.putExtra("comment", openComment);
        i.putExtra("position", pos);
        i.putExtra("scroll_to_comment", scrollToComment);
        context.startActivityForResult(i, requestCode);
    }

    public static void start(Context context, String photoId, boolean openComment, boolean scrollToComment) {
        Intent i = new Intent(context, DoublePhotoActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because this variant may start from a context that is
        // not an activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("photo_id", photoId);
        i.putExtra("comment", openComment);
        i.putExtra("scroll_to_comment", scrollToComment);
        context.startActivity(i);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_photo);
        if (getIntent() != null) {
            // A deep-link URI takes priority over extras; in that case the "comment" query flag
            // sets scrollToComment, not openComment.
            Uri uri = getIntent().getData();
            if (uri != null) {
                photoId = uri.getQueryParameter("photo_id");
                scrollToComment = uri.getBooleanQueryParameter("comment", false);
            } else {
                photoId = getIntent().getStringExtra("photo_id");
                if (getIntent().getBooleanExtra("comment", false)) {
                    openComment = true;
                }
                scrollToComment = getIntent().getBooleanExtra("scroll_to_comment", false);
            }
        }

        // With no photo id, nothing else is set up, and the layout shows without data or
        // listeners.
        if (photoId != null) {
            ActivityApi.recordView("photo", photoId, null);
            initViews();
            ApiClient.getInstance().getPhotoService().getPhoto(photoId, new Callback<PhotoBean>() {
                @Override
                public void success(PhotoBean photo, Response response) {
                    // refreshViews runs before reloadPhoto so the header fills from this first
                    // response, and reloadPhoto then rebinds it from the detail response.
                    DoublePhotoActivity.this.photo = photo;
                    refreshViews();
                    reloadPhoto();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (scrollToComment) {
                            // The delay gives the list and header time to lay out before focus and
                            // the keyboard are requested.
                            MainHandler.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showCommentInput();
                                }
                            }, 300);
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {

                }
            });
            ActivityPushManager.getInstance().register(photoId, new ActivityPushManager.OnActivityPushListener() {
                @Override
                public void onLiked(User user, String activityId) {

                }

                @Override
                public void onCommented(Comment comment) {
                    // A pushed comment goes in at adapter position 0, then the count is raised and
                    // the list scrolls to the first comment.
                    commentAdapter.insertOrReplace(comment, 0);
                    incrementCommentCount();
                    scrollListToTop();
                }

                @Override
                public void onViewed(User user, String activityId) {

                }
            });

            rootLayout.setOnSizeChangedListener(new ResizeLinearLayout.OnSizeChangedListener() {
                @Override
                public void onSizeChanged(int w, int h, int oldw, int oldh) {
                    // A height drop of more than 50 px is taken as the soft keyboard opening, and
                    // the emoji panel is hidden so both do not show at once. For example, 1800 to
                    // 1100 hides it, while 1800 to 1770 does not.
                    if (oldh - h > 50) {
                        faceContainer.setVisibility(View.GONE);
                    }
                }
            });
            loadLikers();
            commentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the header, so row n maps to comments.get(n - 1). Only other
                    // users' comments start a reply; tapping your own does nothing.
                    if (position > 0) {
                        Comment comment = comments.get(position - 1);
                        if (comment.user() != null) {
                            if (!UserUtils.isCurrentUser(comment.userId)) {
                                replyTo = comment;
                                replyPrefix = getString(R.string.reply_prefix, comment.user().nickname);
                                commentInput.setText(replyPrefix);
                                // Putting the cursor after the prefix makes typing continue the
                                // reply.
                                commentInput.setSelection(commentInput.getText().toString().length());
                            }
                        }
                    }
                }
            });
            commentList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // Like the click handler above, position 0 is the header and is skipped.
                    if (position > 0) {
                        Comment comment = comments.get(position - 1);
                        if (comment.user() != null) {
                            // Only your own comments offer the delete dialog. Returning true
                            // consumes the long press, so no item click follows it.
                            if (UserUtils.isCurrentUser(comment.userId)) {
                                showDeleteDialog(comment);
                            }
                        }
                    }
                    return true;
                }
            });
            commentInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Either check ends the reply: deleting into the prefix makes the text shorter
                    // than it, and editing inside it means the text no longer contains it. For
                    // example, with an 8-character prefix and the text cut to 7 characters, both
                    // fields become null and the next send is a plain comment.
                    if (replyPrefix != null && s.toString().length() < replyPrefix.length()) {
                        replyPrefix = null;
                        replyTo = null;
                    } else if (replyPrefix != null && !s.toString().contains(replyPrefix)) {
                        replyPrefix = null;
                        replyTo = null;
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            facePager = (ViewPager) findViewById(R.id.vPager);
            faceContainer = findViewById(R.id.ll_face_container);
            // 35 names, ee_1 to ee_35. Page 1 takes the first 20 and page 2 the other 15, and each
            // page also gets a delete key.
            faceNames = createFaceNames(35);
            List<View> views = new ArrayList<>();
            View faceView = createFacePage(1);
            View faceView2 = createFacePage(2);
            views.add(faceView);
            views.add(faceView2);
            ExpressionPagerAdapter pagerAdapter = new ExpressionPagerAdapter(views);
            facePager.setAdapter(pagerAdapter);
            ImageView faceButton = (ImageView) findViewById(R.id.face_btn);
            faceButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A logged-out user is sent to login instead of seeing the emoji panel.
                    if (!LoginChecker.isLoggedIn()) {
                        LoginRegisterActivity.start(DoublePhotoActivity.this);
                        return;
                    }
                    // This only opens the panel; a tap while it is visible does nothing. Focus and
                    // visibility are posted so they run after the current click has been handled.
                    boolean showing = faceContainer.getVisibility() == View.VISIBLE;
                    if (!showing) {
                        MainHandler.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                commentInput.setFocusable(true);
                                commentInput.setFocusableInTouchMode(true);
                                commentInput.requestFocus();
                                faceContainer.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            });

            // 如果没有登陆,点击输入框时跳转登陆
            if (!LoginChecker.isLoggedIn()) {
                // Making the input unfocusable keeps the keyboard away, so the tap reaches the
                // click listener that opens login.
                commentInput.setFocusable(false);
                commentInput.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginRegisterActivity.start(DoublePhotoActivity.this);
                    }
                });
            } else {
                commentInput.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Below Lollipop, the click requests focus explicitly; on later versions,
                        // focus is left to the tap itself.
                        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            commentInput.requestFocus();
                        }
                    }
                });
            }

            commentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap opens the input; once showComments is set, later taps scroll
                    // to the first comment.
                    if (!showComments) {
                        showCommentInput();
                    } else {
                        scrollListToTop();
                    }
                }
            });

            if (openComment) {
                MainHandler.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCommentInput();
                    }
                }, 500);
            }

            loadComments();
        }
    }

    private void loadComments() {
        // Fetches comments for this photo with arguments 9 and 0. Only a List response replaces
        // the field and the adapter data, and a failure keeps the current list.
        ActivityApi.getComments("photo", photoId, 9, 0, new Callback() {
            @Override
            public void success(Object response, Response response2) {
                if (response instanceof List) {
                    comments = (List<Comment>) response;
                    commentAdapter.setComments(comments);
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    private void showDeleteDialog(final Comment comment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DoublePhotoActivity.this);
        String dels[] = {"删除"};
        // A single-item dialog; choosing the item deletes the comment at once, with no second
        // confirmation.
        builder.setItems(dels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteComment(comment);
            }


        }).create().show();
    }

    private void deleteComment(final Comment comment) {
        
        if (comment != null) {
            ActivityApi.deleteComment(comment.id, new Callback() {
                @Override
                public void success(Object o, Response response) {
                    // Only a 200 status removes the comment locally, passes the list to the
                    // adapter again and lowers the count; any other status changes nothing.
                    if (response.getStatus() == 200) {
                        comments.remove(comment);
                        commentAdapter.setComments(comments);
                        decrementCommentCount();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    
                }
            });
        }
    }

    final void incrementCommentCount() {
        // Called after adding a comment, which may come before the photo has loaded.
        if (photo != null) {
            photo.commentNum++;
        }
        needRefresh = true;
    }

    final void decrementCommentCount() {
        // Called after removing a comment. It dereferences photo, so it assumes the photo has
        // loaded.
        photo.commentNum--;
        needRefresh = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    final void refreshViews() {
        // bindAuthor reads photo.user() directly, so this must run only after photo is set; both
        // callers run it from a successful response.
        bindAuthor();
        bindPhotoContent();
        updateMenu();
    }

    /**
     * The owner also gets the delete item. A non-owner keeps the single-item menu.
     */
    private void updateMenu() {
        if (photo!=null) {
           // Compares the current user id with the owner id. The array is only ever widened here,
           // so an earlier two-item menu stays after a rebind.
           if(DemoApplication.getCurrentUserId().equals(photo.userId)) {
               menuItems = new String[]{"分享", "删除"};
           }
        }
    }

    private void bindPhotoContent() {
        if (photo != null) {
            contentText.setText(Html.fromHtml(StringFormatUtils.highlightHashtags(photo.content)));
            if (photo.picPath != null) {
                float ratio = photo.ratio;
                // A missing or non-positive ratio falls back to 1, a square, so the view has a
                // size before the image arrives.
                if (ratio <= 0) {
                    ratio = 1;
                }
                photoView.setAspectRatio(ratio);
                ImageLoader.load(photoView, photo.picPath, ImageSize.SIZE_DEFAULT, false);
            }
            if (photo.createdAt != null) {
                Date date = DateUtils2.parseDateTime(photo.createdAt);
                TextView time = (TextView) headerView.findViewById(R.id.time);
                // The time is shown relative to the device clock at bind time and is not refreshed
                // until the next bind.
                time.setText(DateUtils2.formatRelativeTime(date.getTime(), System.currentTimeMillis()));
            }
            // Concatenating with an empty string turns the int count into text.
            likeCountView.setText("" + photo.likeNum);
            likeView.setData(photo);
        }
    }

    public List<String> createFaceNames(int faceNum) {
        List<String> faceNames = new ArrayList<>();
        // Names are 1-based: createFaceNames(3) gives ee_1, ee_2, ee_3.
        for (int i = 1; i <= faceNum; i++) {
            faceNames.add("ee_" + i);
        }
        return faceNames;
    }

    private View createFacePage(int page) {
        View emojiView = View.inflate(this, R.layout.expression_gridview, null);
        ExpandGridView table = (ExpandGridView) emojiView.findViewById(R.id.home_listview);
        List<String> list = new ArrayList<>();
        if (page == 1) {
            // subList(0, 20) needs at least 20 names; with 35 names, page 2 gets ee_21 to ee_35.
            list.addAll(faceNames.subList(0, 20));
        } else if (page == 2) {
            list.addAll(faceNames.subList(20, faceNames.size()));
        }
        // The delete key sits last on each page, after the faces.
        list.add("delete_expression");

        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, list);
        table.setAdapter(expressionAdapter);
        table.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String filename = expressionAdapter.getItem(position);
                try {
                    if (filename != "delete_expression") { // 不是删除键，显示表情
                        // The image and its key are looked up by name through reflection on the
                        // generated resource classes: the drawable named after the face, and the
                        // string named face + "_key". Any failed lookup or decode is caught below,
                        // and the tap then does nothing.
                        Class clz = Class.forName("com.calvelin.doubledate.R$drawable");
                        Field field = clz.getField(filename);

                        String filenameKey = filename + "_key";
                        Class keyClz = Class.forName("com.calvelin.doubledate.R$string");
                        Field keyField = keyClz.getField(filenameKey);

                        // The insert position is read before the text changes.
                        int start = commentInput.getSelectionStart();
                        Bitmap bmp = BitmapFactory.decodeStream(getResources().openRawResource(field.getInt(null)));
                        // The bitmap is cut to a 25 dp square so it fits on a line of text.
                        bmp = ThumbnailUtils.extractThumbnail(bmp, DensityUtils.dpToPx(25.0F), DensityUtils.dpToPx(25.0F), 0);
                        ImageSpan imageSpan = new ImageSpan(DoublePhotoActivity.this, bmp);

                        String fileKeyStr = getString(keyField.getInt(null));

                        // The inserted text is the face's key string, and the image span covers
                        // all of it, so the input shows the picture while its text, and so the
                        // sent comment, holds the key.
                        SpannableString spannableString = new SpannableString(fileKeyStr);
                        spannableString.setSpan(imageSpan, 0, fileKeyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        Editable edit = commentInput.getEditableText();
                        edit.insert(start, spannableString);
                        int start2 = commentInput.getSelectionEnd();
                        // Moves the cursor two past the selection end while that is still inside
                        // the text, otherwise to the end. For example, with length 10 and end 6,
                        // the cursor goes to 8; with end 9, 11 is not below 10, so it goes to 10.
                        if (start2 + 2 < commentInput.getText().length()) {
                            commentInput.setSelection(start2 + 2);
                        } else {
                            commentInput.setSelection(commentInput.getText().length());
                        }
                    } else { // 删除文字或者表情
                        if (!TextUtils.isEmpty(commentInput.getText())) {

                            int selectionStart = commentInput.getSelectionStart();// 获取光标的位置
                            if (selectionStart > 0) {
                                String body = commentInput.getText().toString();
                                String tempStr = body.substring(0, selectionStart);
                                // Deletion works backward from the cursor, and the last "[" before
                                // it marks where a key may start.
                                int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
                                if (i != -1) {
                                    CharSequence cs = tempStr.substring(i, selectionStart);
                                    // If the text from that "[" up to the cursor is a known key,
                                    // the whole key is removed; otherwise only the character
                                    // before the cursor is. For example, with "[" at 2 and the
                                    // cursor at 8, characters 2 to 7 go if they form a key.
                                    if (SmileUtils.containsKey(cs.toString())) {
                                        commentInput.getEditableText().delete(i, selectionStart);
                                    } else {
                                        commentInput.getEditableText().delete(selectionStart - 1,
                                                selectionStart);
                                    }
                                } else {
                                    commentInput.getEditableText().delete(selectionStart - 1,
                                            selectionStart);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        return emojiView;
    }

    /**
     * Takes focus and hides the emoji panel, then posts the keyboard request so it runs after
     * focus is settled. showComments flips only when that posted task runs.
     */
    final void showCommentInput() {
        commentInput.setFocusable(true);
        commentInput.setFocusableInTouchMode(true);
        commentInput.requestFocus();
        faceContainer.setVisibility(View.GONE);
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(commentInput, 0);
                showComments = true;
            }
        });
    }

    private void loadLikers() {
        // Asks for likers with arguments 0 and 100 and passes no callback.
        ActivityApi.getLikers("photo", photoId, 0, 100, null);
    }

    private void bindAuthor() {
        SimpleDraweeView userImageView = (SimpleDraweeView) headerView.findViewById(R.id.user_photo);
        ImageView verifyView = (ImageView) headerView.findViewById(R.id.verify_iv);
        // A schoolVerify value of 2 shows the badge; every other value hides it.
        if (photo.user().schoolVerify == 2) {
            verifyView.setVisibility(View.VISIBLE);
        } else {
            verifyView.setVisibility(View.GONE);
        }
        ImageLoader.load(userImageView, photo.user().picPath, ImageSize.SIZE_LITTLE, false);
        TextView nicknameView = (TextView) headerView.findViewById(R.id.name);
        nicknameView.setText(photo.user().nickname);
        userImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners read photo when tapped, so after reloadPhoto they open the
                // profile from the newest data.
                openProfile(photo.user());
            }
        });
        nicknameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfile(photo.user());
            }
        });
    }

    private void openProfile(User u) {
        if (u != null) {
            PersonalProfileActivity.launch(this, u, 5);
        }
    }

    final void reloadPhoto() {
        if (photo != null) {
            // The detail result replaces photo and rebinds the header; a failure leaves the first
            // result in place.
            ActivityApi.getPhotoDetail(photo.id, new Callback<PhotoBean>() {
                @Override
                public void success(PhotoBean p, Response response) {
                    photo = p;
                    refreshViews();
                }

                @Override
                public void failure(RetrofitError error) {

                }
            });
        }
    }

    private void showMoreMenu() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DoublePhotoActivity.this);

        builder.setItems(menuItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Items are matched by label text, so these labels must stay the same as those in
                // menuItems.
                if(menuItems[which].equals("分享")) {
                    sharePhotoToWechat();
                } else if(menuItems[which].equals("删除")) {
                    ApiRequestManager.deletePhoto(photo.id, new ResultCallback<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            ToastUtils.showToast(DoublePhotoActivity.this, "删除成功", Toast.LENGTH_SHORT, 2);
                            // Returning RESULT_OK with the launch intent lets a caller that used
                            // the result variant of start learn of the deletion, along with the
                            // extras it passed, such as the position.
                            setResult(RESULT_OK, getIntent());
                            finish();
                        }

                        @Override
                        public void onFailure(Object... params) {
                            ToastUtils.showToast(DoublePhotoActivity.this, "删除失败", Toast.LENGTH_SHORT, 1);
                        }
                    });
                }
            }
        }).create().show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_im:
                finish();
                break;
            case R.id.more_im:
                showMoreMenu();
                break;
            case R.id.browse_layout:
                BrowseUsersActivity.startByItem(this, "photo", photo.id);
                break;
            case R.id.comment_send_btn:
                // The throttle comes first and the login check second; a logged-out user is sent
                // to login instead of sending.
                if(!ClickThrottle.isDoubleClick()) {
                    if (!LoginChecker.isLoggedIn()) {
                        LoginRegisterActivity.start(DoublePhotoActivity.this);
                    } else {
                        sendComment();
                    }
                }
                break;
            default:
                break;
        }
    }

    final void sharePhotoToWechat() {
        if (photo == null) {
            return;
        }
        // The thumbnail is taken from what photoView currently draws, so its content depends on
        // how far the image has loaded.
        Bitmap bitmap = BitmapUtils.getViewBitmap(photoView);
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        float ratio = 0;
        // 按短边缩放到 100 像素作为分享缩略图
        if (h > w) {
            ratio = w / 100f;
        } else {
            ratio = h / 100f;
        }
        int thumbWidth = (int) (w / ratio);
        int thumbHeight = (int) (h / ratio);

        final Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, thumbWidth, thumbHeight, false);
        // The view's drawing cache is released once the scaled copy exists.
        photoView.destroyDrawingCache();
        final WechatShareDialog dialog = new WechatShareDialog(DoublePhotoActivity.this);
        dialog.setOnFriendClickListener(new WechatShareDialog.OnWechatItemClickListener() {
            @Override
            public void onClick() {
                // The title and description both use the photo text; the link is the share base
                // URL plus "multishare/photo/" and the photo id.
                WeChatShareUtils.shareToFriend(DoublePhotoActivity.this, thumbBitmap, photo.content, photo.content, getString(R.string.share_web_page_url) + "multishare/photo/" + photo.id);
                dialog.dismiss();
            }
        });

        dialog.setOnTimelineClickListener(new WechatShareDialog.OnWechatItemClickListener() {
            @Override
            public void onClick() {
                WeChatShareUtils.shareToTimeline(DoublePhotoActivity.this, thumbBitmap, photo.content, photo.content, getString(R.string.share_web_page_url) + "multishare/photo/" + photo.id);
                dialog.dismiss();
            }
        });
        dialog.setTitleText("分享活动到微信");
        dialog.show();
    }

    private void sendComment() {

        // The text is trimmed, so input of only spaces sends nothing.
        String content = commentInput.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            // 如果是回复评论,那么去掉前缀
            if (replyPrefix != null) {
                // The prefix is cut only when something follows it. For example, a 6-character
                // prefix in an 11-character text leaves the last 5 characters; text that is just
                // the prefix is sent as it is.
                if (content.contains(replyPrefix) && content.length() > replyPrefix.length()) {
                    content = content.substring(replyPrefix.length(), content.length());
                }
            }
            Comment comment = new Comment();
            comment.itemType = "photo";
            comment.itemId = photoId;
            comment.content = content;
            if (replyTo != null) {
                // The reply target's id and nickname come from the comment tapped in the list.
                comment.toUserId = replyTo.userId;
                comment.toNickname = replyTo.user().nickname;
            }
            ActivityApi.addComment(comment, new Callback<Comment>() {
                @Override
                public void success(Comment comment, Response response) {
                    // Only 201 Created appends the comment. The input is cleared below before the
                    // server answers; a failure puts the text back.
                    if (response.getStatus() == 201) {
                        commentAdapter.append(comment);
                        incrementCommentCount();
                        scrollListToTop();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    ToastUtils.showToast(DoublePhotoActivity.this, "评论失败", Toast.LENGTH_SHORT, 1);
                    // The text put back is the content without the reply prefix, and replyTo has
                    // already been cleared below, so a resend goes out as a plain comment.
                    commentInput.setText(comment.content);
                }
            });
            // These steps run as soon as the request is queued, before the server answers.
            commentInput.setText("");
            replyTo = null;
            replyPrefix = null;
            faceContainer.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters with the same photo id used to register in onCreate.
        ActivityPushManager.getInstance().unregister(photoId);
    }

    private void initViews() {
        // The header is inflated without a parent and added to the list as row 0; the photo, text,
        // like, comment and time views are all looked up inside it.
        headerView = LayoutInflater.from(this).inflate(R.layout.double_photo_info_upper_layout, null);
        backButton = (ImageButton) findViewById(R.id.back_im);
        moreButton = (ImageButton) findViewById(R.id.more_im);
        contentText = (TextView) headerView.findViewById(R.id.content_text);
        photoView = (SimpleDraweeView) headerView.findViewById(R.id.photo);
        likeView = (CardLikeView) headerView.findViewById(R.id.like);
        likeCountView = (TextView) headerView.findViewById(R.id.like_count);
        likeView.setTextView(likeCountView);
        commentButton = headerView.findViewById(R.id.comment);
        commentList = (ListView) findViewById(R.id.activity_info_list);
        commentList.addHeaderView(headerView);
        // Starts as an empty list shared with the adapter, so the list handlers have data to index
        // before loading finishes.
        comments = new ArrayList<>();
        commentAdapter = new CommentAdapter(this, comments);
        commentList.setAdapter(commentAdapter);
        commentInput = (EditText) findViewById(R.id.comment_et);
        sendButton = (Button) findViewById(R.id.comment_send_btn);
        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        rootLayout = (ResizeLinearLayout) findViewById(R.id.root_layout);
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String contentStr = s.toString();
                // Send is enabled only while the input has text; spaces count as text here, and
                // sendComment trims them later.
                if (TextUtils.isEmpty(contentStr)) {
                    sendButton.setEnabled(false);
                } else {
                    sendButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        findViewById(R.id.browse_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowseUsersActivity.startByItem(DoublePhotoActivity.this, "photo", photoId);
            }
        });

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePhotoToWechat();
            }
        });
    }

    final void scrollListToTop() {
        if(commentAdapter == null || commentList == null) {
            return;
        }
        // Scrolls only while the header exists, there is at least one row, and the list is already
        // at its top. Position 1 is the first comment, placed 10 dp below the top edge.
        if (!isFinishing() && headerView != null && commentAdapter.getCount() > 0 && commentList.getFirstVisiblePosition() == 0) {
            commentList.smoothScrollToPositionFromTop(1, DensityUtils.dpToPx(10.0F));
        }
    }


}
