/*
 * Shows the partner reviews written about one user, who is either the signed-in user or someone
 * else, under that user's profile header. The user id comes from the "uid" extra or, failing that,
 * from the "user_id" query parameter of the intent's data uri. Comments passed in as an extra are
 * shown at once, and the list is also requested from the server. The "from" extra decides which
 * controls appear: only source 1 shows the add-comment area and opens the add screen on click, and
 * an OK result from that screen triggers a new fetch.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.PartnerCommentAdapter;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.ClickThrottle;
import com.calvelin.doubledate.views.UserView;

import java.util.ArrayList;

public class PartnerCommentActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Launch sources passed as the "from" extra. Source 1 enables writing a comment. Source 2
     * leaves the profile header without a click handler and skips the onResume step that hides
     * no_partner_empty_view.
     */
    public static final int FROM_SOURCE_0 = 0;
    public static final int FROM_SOURCE_1 = 1;
    public static final int FROM_SOURCE_2 = 2;
    public static final int FROM_SOURCE_3 = 3;
    /**
     * Matched in onActivityResult so that only the add-comment screen's result causes a reload.
     */
    private static final int REQUEST_ADD_COMMENT = 123;
    private ListView commentList;
    private UserView userView;
    private TextView addCommentButton;
    private LinearLayout emptyView;

    PartnerCommentAdapter commentAdapter;
    ArrayList<Comment> comments;
    String userId;
    User partner;
    int fromSource;
    private boolean isSelf;

    public static void startWithComments(Activity activity, String uid, ArrayList<Comment> comments, int fromSource){
        Intent intent = new Intent(activity, PartnerCommentActivity.class);
        intent.putExtra("uid", uid);
        intent.putParcelableArrayListExtra("comments", comments);
        intent.putExtra("from", fromSource);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, String uid, int fromSource){
        Intent intent = new Intent(activity, PartnerCommentActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("from", fromSource);
        activity.startActivity(intent);
    }

    /**
     * The Context-based launchers add FLAG_ACTIVITY_NEW_TASK, which Android requires when an
     * activity is started from a context that is not an activity.
     */
    public static void startFromContextWithComments(Context context, String uid, ArrayList<Comment> comments, int fromSource){
        Intent intent = new Intent(context, PartnerCommentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("uid", uid);
        intent.putParcelableArrayListExtra("comments", comments);
        intent.putExtra("from", fromSource);
        context.startActivity(intent);
    }

    public static void startFromContext(Context context, String uid, int fromSource){
        Intent intent = new Intent(context, PartnerCommentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("uid", uid);
        intent.putExtra("from", fromSource);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_comment);
        if(getIntent() != null){
            userId = getIntent().getStringExtra("uid");
            comments = getIntent().getParcelableArrayListExtra("comments");
            fromSource = getIntent().getIntExtra("from", FROM_SOURCE_0);
            // Deep-link fallback: an empty or absent "uid" extra makes the id come from the data
            // uri's "user_id" parameter, if that uri exists.
            if(TextUtils.isEmpty(userId)){
                Uri uri = getIntent().getData();
                if(uri != null){
                    userId = uri.getQueryParameter("user_id");
                }
            }
        }
        // With no user id, no view is wired up and nothing is loaded, so the bare layout stays on
        // screen.
        if(!TextUtils.isEmpty(userId)){
            // isSelf picks the titles and is handed to the adapter. Only for other users is
            // no_partner_empty_view hidden here.
            if(DemoApplication.getCurrentUserId().equals(userId)){
                ((TextView)findViewById(R.id.title)).setText("我的玩伴评价");
                ((TextView)findViewById(R.id.comment_title)).setText("玩伴心目中的我");
                isSelf = true;
            }else{
                ((TextView)findViewById(R.id.title)).setText("Ta的玩伴评价");
                findViewById(R.id.no_partner_empty_view).setVisibility(View.GONE);
                ((TextView)findViewById(R.id.comment_title)).setText("玩伴心目中的Ta");
                isSelf = false;
            }
            if(fromSource == FROM_SOURCE_1){
                findViewById(R.id.comment_view).setVisibility(View.VISIBLE);
                ((TextView)findViewById(R.id.empty_text)).setText("还没有玩伴评价哦\n快抢沙发");
            }else{
                findViewById(R.id.comment_view).setVisibility(View.GONE);
                ((TextView)findViewById(R.id.empty_text)).setText("还没有玩伴评价哦");
            }
            findViewById(R.id.back_im).setOnClickListener(this);
            userView = (UserView) findViewById(R.id.userview);
            // Launches from source 2 get no profile click handler on the header.
            if(fromSource!=FROM_SOURCE_2) {
                userView.setProfileOnclickListener(new PartnerCommentBackClick(this));
            }
            addCommentButton = (TextView) findViewById(R.id.add_comment);
            addCommentButton.setOnClickListener(this);
            commentList = (ListView) findViewById(R.id.partner_comment_list);
            emptyView = (LinearLayout) findViewById(R.id.empty_view);
            // The list view shows emptyView by itself whenever the adapter has zero rows, so no
            // manual toggling is needed.
            commentList.setEmptyView(emptyView);

            // The adapter is given a non-null list, so an intent without comments starts from an
            // empty one.
            if(comments == null){
                comments = new ArrayList<>();
            }
            commentAdapter = new PartnerCommentAdapter(this, comments, isSelf);
            commentList.setAdapter(commentAdapter);

            // Both requests start together, and each is given a callback object that holds this
            // activity.
            loadPartner();
            loadComments();
        }
    }

    private void loadComments(){
        // Requests comments of kind "user" for userId with the fixed arguments 0 and 100.
        ApiRequestManager.fetchComments("user", userId , 0, 100, new CommentListCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, not just the first, except for source 2.
        if(fromSource != FROM_SOURCE_2) {
            findViewById(R.id.no_partner_empty_view).setVisibility(View.GONE);
        }
    }

    private void loadPartner(){
        CacheManager.getInstance().getUserCache().load(userId, new CommentUserLoadCallback(this));
    }

    /**
     * Does nothing until partner has been assigned, so a call made before the user load finishes
     * leaves the header as it is.
     */
    final void refreshUserView(){
        if(partner != null) {
            userView.setData(partner);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_im:
                finish();
                break;
            case R.id.add_comment:
                // ClickThrottle drops rapid repeat taps. The button always has a listener, but
                // only source 1 actually opens the add screen.
                if((!ClickThrottle.isDoubleClick()) && fromSource==FROM_SOURCE_1) {
                    AddPartnerCommentActivity.startForResult(this, userId, REQUEST_ADD_COMMENT);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add leaves the current list untouched.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case REQUEST_ADD_COMMENT:
                    loadComments();
                    break;
            }
        }
    }
}
