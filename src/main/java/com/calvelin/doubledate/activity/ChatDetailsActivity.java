/*
 * Shows the settings of one chat, either a group chat keyed by a group id or a one-to-one chat
 * keyed by a user id. It lets the user mute the chat, delete it and, for one-to-one chats,
 * blacklist the partner. setup decides the chat kind from the launch extras and builds the
 * matching layout, while group data arrive asynchronously from the chat group cache.
 * refreshActivityInfo and loadDoubles render from chatGroup, homeActivity and activityInfoView
 * once those fields hold values. A static instance points at the live screen from setup until
 * onDestroy.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.chatgroup.ChatGroup;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.blacklist.ChatFacade;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.utils.NotifyPreferences;
import com.calvelin.doubledate.views.ActivityInfoView;
import com.calvelin.doubledate.views.DoubleView;

import java.util.List;

public class ChatDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in setup and cleared in onDestroy, so it is null whenever no screen is alive.
     */
    public static ChatDetailsActivity instance;

    public static final String chatGroupIdKey = "chat_group_id";

    public static final String chatSingleUserIdKey = "chat_single_user_id";

    ChatGroup chatGroup;

    HomeActivity homeActivity;


    DoubleView[] doubleViews;

    LinearLayout[] doubleLayouts;

    private String groupId;

    private ImageView noNotifyButton;

    private TextView deleteButton;

    private boolean noNotify = false;

    private LinearLayout allDoubleLayout;

    private TextView doubleNumView;

    ActivityInfoView activityInfoView;

    private boolean isGroupChat = true;

    String singleUserId;

    String chatId;

    /**
     * Whether the one-to-one partner was on the blacklist held by ChatFacade when the screen
     * opened.
     */
    boolean inBlacklist;

    @Override
    protected void setup(Bundle savedInstanceState) {

        instance = this;

        groupId = getIntent().getStringExtra(chatGroupIdKey);


        singleUserId = getIntent().getStringExtra(chatSingleUserIdKey);

        // With neither id present, the method returns before setContentView, leaving every view
        // field null.
        if (TextUtils.isEmpty(groupId) && TextUtils.isEmpty(singleUserId)) {
            return;
        }

        // A group id wins when both extras are set. chatId then keys both the notification
        // preference and the fetches.
        isGroupChat = !TextUtils.isEmpty(groupId);
        chatId = isGroupChat ? groupId : singleUserId;

        setContentView(R.layout.activity_group_details);

        noNotifyButton = (ImageView) findViewById(R.id.no_notify_btn);
        noNotifyButton.setOnClickListener(this);

        deleteButton = (TextView) findViewById(R.id.delete_chat_group);

        if (isGroupChat) {
            deleteButton.setText("删除群聊");
        } else {
            deleteButton.setText("删除聊天记录");
        }

        deleteButton.setOnClickListener(this);

        // The switch image mirrors the stored flag: on when it is true, off when it is false.
        noNotify = NotifyPreferences.isNotifyEnabled(this, chatId, isGroupChat);

        if (noNotify) {
            noNotifyButton.setImageResource(R.drawable.btn_switch_on);
        } else {
            noNotifyButton.setImageResource(R.drawable.btn_switch_off);
        }

        if (isGroupChat) {

            findViewById(R.id.chat_info_ll).setVisibility(View.VISIBLE);

            // Group members are not drawn here. The callback receives this activity, and the group
            // data arrive later.
            CacheManager.getInstance().getChatGroupCache().fetch(chatId, new ChatGroupDetailsCallback(this));
        } else {
            findViewById(R.id.chat_info_ll).setVisibility(View.GONE);

            DoubleView singleChatPartner = (DoubleView) findViewById(R.id.double1);

            // In a one-to-one chat the first double slot is reused: the partner is user 1 and the
            // current user is user 2.
            singleChatPartner.setData(chatId, DemoApplication.getCurrentUserId());

            singleChatPartner.setOnUser1clickListener(new PartnerProfileClickListener(this));
            singleChatPartner.setOnUser2clickListener(new SelfProfileClickListener(this));

            // 黑名单

            findViewById(R.id.blacklist_view).setVisibility(View.VISIBLE);

            ImageView addBlacklist = (ImageView) findViewById(R.id.add_to_blacklist);

            List<String> blacklist = ChatFacade.getInstance().getBlacklist();

            // A null blacklist counts as not blacklisted.
            if (blacklist != null && blacklist.contains(singleUserId)) {
                inBlacklist = true;
                addBlacklist.setImageResource(R.drawable.btn_switch_on);
            } else {
                inBlacklist = false;
                addBlacklist.setImageResource(R.drawable.btn_switch_off);

            }

            addBlacklist.setOnClickListener(new BlacklistToggleListener(this, addBlacklist));

        }

    }



    /**
     * Does nothing until homeActivity is set, and activityInfoView must be assigned by then.
     */
    final void refreshActivityInfo() {

        if (homeActivity == null) {
            return;
        }

        activityInfoView.setData(homeActivity);
    }


    /**
     * Requires chatGroup to be set. A null doubleIds list leaves the member area untouched.
     */
    final void loadDoubles() {

        if (chatGroup.doubleIds == null) {
            return;
        }

        doubleViews = new DoubleView[6];
        doubleViews[0] = (DoubleView) findViewById(R.id.double1);
        doubleViews[1] = (DoubleView) findViewById(R.id.double2);
        doubleViews[2] = (DoubleView) findViewById(R.id.double3);
        doubleViews[3] = (DoubleView) findViewById(R.id.double4);
        doubleViews[4] = (DoubleView) findViewById(R.id.double5);
        doubleViews[5] = (DoubleView) findViewById(R.id.double6);


        // Only slots 2 to 6 have row layouts in this array; the first slot has none.
        doubleLayouts = new LinearLayout[5];
        doubleLayouts[0] = (LinearLayout) findViewById(R.id.double2_ll);
        doubleLayouts[1] = (LinearLayout) findViewById(R.id.double3_ll);
        doubleLayouts[2] = (LinearLayout) findViewById(R.id.double4_ll);
        doubleLayouts[3] = (LinearLayout) findViewById(R.id.double5_ll);
        doubleLayouts[4] = (LinearLayout) findViewById(R.id.double6_ll);

        allDoubleLayout = (LinearLayout) findViewById(R.id.all_double_ll);
        doubleNumView = (TextView) findViewById(R.id.double_num);

        int size = chatGroup.doubleIds.size();

        // Above six pairs, the extra entry shows the total; for example, 9 pairs gives 全部9对Double.
        // Tapping it opens AllDoubleActivity with the full list.
        if (size > 6) {
            allDoubleLayout.setVisibility(View.VISIBLE);
            allDoubleLayout.setOnClickListener(this);
            doubleNumView.setText("全部" + size + "对Double");
        } else {
            allDoubleLayout.setVisibility(View.GONE);
        }

        // At most the first six ids are fetched, and each fetch carries its slot index from 0 to
        // 5. Empty ids are skipped, so their slot is left as it was.
        for (int i = 0; i < size && i < 6; i++) {
            String relationId = chatGroup.doubleIds.get(i);

            if (TextUtils.isEmpty(relationId)) {
                continue;
            }

            CacheManager.getInstance().getRelationCache().fetch(relationId, new ChatDetailsRelationCallback(this, i));
        }


    }

    @Override
    public void back(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK with no data, both from the back key and from back(View).
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        instance = null;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        case R.id.all_double_ll:

            AllDoubleActivity.start(this, chatGroup.doubleIds);

            break;

        case R.id.no_notify_btn:

            // Toggles the flag, stores it for this chat id and chat kind, then updates the switch
            // image to match.
            noNotify = !noNotify;

            NotifyPreferences.setNotifyEnabled(this, chatId, isGroupChat, noNotify);

            if (noNotify) {
                noNotifyButton.setImageResource(R.drawable.btn_switch_on);
            } else {
                noNotifyButton.setImageResource(R.drawable.btn_switch_off);
            }
            break;

        case R.id.delete_chat_group:

            DDAlertDialog dialog = new DDAlertDialog(this);
            // The dialog texts depend on the chat kind. What the confirm button does is left to
            // ChatDetailsExitDialogListener.
            dialog.setListener(new ChatDetailsExitDialogListener(this, dialog));
            dialog.setTitleText(isGroupChat ? "删除群聊" : "删除聊天记录");
            dialog.setContentText(isGroupChat ? "删除群聊会清空聊天记录哦" : "删除后会清空聊天记录哦");
            dialog.setButtonTexts("取消", (isGroupChat ? "删除群聊" : "删除聊天记录"));
            dialog.show();

            break;
        default:
            break;
        }
    }

}
