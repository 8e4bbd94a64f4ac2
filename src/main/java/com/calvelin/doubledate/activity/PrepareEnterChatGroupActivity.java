/*
 * Screen for joining an activity's chat group together with a chosen partner. It reads the
 * activity id, two user ids, their picture URLs and a title from the launching Intent, then shows
 * the current user's avatar, both partner avatars and the title. It also sets up a side drawer
 * holding a single-select contact list. submitJoin sends the join request for relationUser behind
 * a blocking progress dialog. An OK result for request code 222 is passed back to the caller, and
 * the screen then closes.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.manager.ActivityApi;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.ToastUtils;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.views.drawer.DrawerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PrepareEnterChatGroupActivity extends BaseActivity {

    /**
     * Request code checked in onActivityResult; only an OK result carrying it closes this screen.
     */
    static final int REQUEST_CODE = 222;

    String activityId;
    String user1Id;
    String user2Id;
    String draftKey;
    private String user1PicUrl;
    private String user2PicUrl;
    private String mePicPath;
    private String title;
    private SimpleDraweeView user1Avatar;
    private SimpleDraweeView user2Avatar;
    private SimpleDraweeView meAvatar;
    private CircleImageView partnerAvatar;
    private TextView categoryText;
    /**
     * Partner relation used by submitJoin; while it is null, submitJoin does nothing.
     */
    RelationUser relationUser;
    DrawerView drawerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_enter_chat_group);
        if (getIntent() != null) {
            // Each extra is copied only when non-empty, so a missing or empty extra leaves its
            // field null.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("aid"))) {
                activityId = getIntent().getStringExtra("aid");
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("uid1"))) {
                user1Id = getIntent().getStringExtra("uid1");
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("uid2"))) {
                user2Id = getIntent().getStringExtra("uid2");
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("u1pic"))) {
                user1PicUrl = getIntent().getStringExtra("u1pic");
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("u2pic"))) {
                user2PicUrl = getIntent().getStringExtra("u2pic");
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                title = getIntent().getStringExtra("title");
            }
        }
        user1Avatar = (SimpleDraweeView) findViewById(R.id.sdv_user1_profile);
        user2Avatar = (SimpleDraweeView) findViewById(R.id.sdv_user2_profile);
        meAvatar = (SimpleDraweeView) findViewById(R.id.sdv_user_me_profile);
        partnerAvatar = (CircleImageView) findViewById(R.id.civ_select_partner);
        categoryText = (TextView) findViewById(R.id.ctv_category);

        drawerView = (DrawerView) findViewById(R.id.drawer_view);

        // The images load before the listeners are attached; each loader skips an empty path and
        // leaves that view's layout default in place.
        loadMyPhoto();
        loadPartnerPhotos();
        applyTitle();

        partnerAvatar.setOnClickListener(new PartnerAvatarClickListener(this));
        findViewById(R.id.single_join_btn).setOnClickListener(new SingleJoinClickListener(this));

        View drawerLayout = findViewById(R.id.drawer);
        View contentView = findViewById(R.id.content_view);
        final View mask1 = findViewById(R.id.mask1);

        drawerView = (DrawerView) findViewById(R.id.drawer_view);
        drawerView.setContentView(contentView);
        drawerView.setDrawerView(drawerLayout);
        // setOnClickListener marks the mask clickable, so setClickable(false) must follow it for
        // the mask to start out not taking taps.
        mask1.setOnClickListener(new ChatMaskClickListener(this));
        mask1.setClickable(false);
        // The drawer listener is given the mask and the content view along with this activity.
        drawerView.setListener(new ChatDrawerListener(this, mask1, contentView));

        ContactDrawerFragment drawerFragment = new ContactDrawerFragment();
        // Single-select, so at most one contact is picked from the drawer.
        drawerFragment.setMultiSelect(false);
        // The callback holds both this activity and the fragment it serves.
        drawerFragment.setCallback(new ChatContactDrawerCallback(this, drawerFragment));

        // The fragment goes into drawer_container, inside the drawer layout wired to drawerView
        // above.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.drawer_container, drawerFragment)
                .commit();
    }

    private void applyTitle() {
        // An empty or missing title keeps the category text from the layout.
        if (!TextUtils.isEmpty(title)) {
            categoryText.setText(title);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancel, leaves this screen open whatever
        // the request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE) {
            // Passes success on to whoever started this screen before closing it.
            setResult(RESULT_OK);
            finish();
        }
    }

    final void submitJoin() {
        if (relationUser == null) {
            return;
        }
        // Not cancelable, so the user can't dismiss it while the request runs; the dialog is
        // handed to the callback.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在发送数据...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Sends the partner relation's doubleId together with the activity id read from the
        // Intent.
        ActivityApi.joinChatGroup(relationUser.doubleId, activityId, new JoinChatGroupCallback(this, progressDialog));
    }

    final void showTip() {
        drawerView.open();
        // Opens the contact drawer and shows a short toast asking the user to confirm time and
        // willingness with the partner before signing up.
        ToastUtils.show(this, "报名活动前请先跟搭档确认好时间和意愿~", Toast.LENGTH_SHORT);
    }

    private void loadPartnerPhotos() {
        if (!TextUtils.isEmpty(user1PicUrl)) {
            ImageLoader.load(user1Avatar, user1PicUrl, ImageSize.SIZE_MIDDLE, false);
        }
        if (!TextUtils.isEmpty(user2PicUrl)) {
            ImageLoader.load(user2Avatar, user2PicUrl, ImageSize.SIZE_MIDDLE, false);
        }
    }

    private void loadMyPhoto() {
        // The current user comes from the cache; if there is none, mePicPath stays null and the
        // avatar is not loaded.
        User myUser = CacheUtils.getUser(DemoApplication.getCurrentUserId());
        if (myUser != null) {
            mePicPath = myUser.picPath;
        }
        if (!TextUtils.isEmpty(mePicPath)) {
            ImageLoader.load(meAvatar, mePicPath, ImageSize.SIZE_MIDDLE, false);
        }
    }

}
