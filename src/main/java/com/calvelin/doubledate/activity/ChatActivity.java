/*
 * Runs one chat screen. The static start methods pack the target id, the chat type and optional
 * header, service or greeting extras into an Intent, and setup reads them back. A single chat
 * builds its list at once through setUpView, while a group chat first loads its ChatGroup from the
 * cache and waits on that callback. Every send method builds an EMMessage addressed to toChatId,
 * adds it to the shared conversation and refreshes the adapter. Results from the camera, pickers,
 * map, video and context-menu screens arrive in onActivityResult. Receivers registered in
 * setUpView are removed in onDestroy.
 */
package com.calvelin.doubledate.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.VoiceRecorder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.ChatMessageAdapter;
import com.calvelin.doubledate.adapter.ExpressionAdapter;
import com.calvelin.doubledate.adapter.ExpressionPagerAdapter;
import com.calvelin.doubledate.beans.chatgroup.ChatGroup;
import com.calvelin.doubledate.blacklist.ChatHelper;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页面: one-to-one chat (chatType 1) and group chats of an activity (2) or an official
 * activity (3). Messages are stored in the local conversation and sent through ChatFacade by the
 * message adapter.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes for the screens this page starts. 3 is the message context menu, 5 to 14 are
     * resend requests that carry a row position, and the rest return new content to send.
     */
    static final int REQUEST_CODE_CONTEXT_MENU = 3;
    static final int REQUEST_CODE_MAP = 4;
    static final int REQUEST_CODE_TEXT = 5;
    static final int REQUEST_CODE_VOICE = 6;
    static final int REQUEST_CODE_PICTURE = 7;
    static final int REQUEST_CODE_LOCATION = 8;
    static final int REQUEST_CODE_FILE = 10;
    static final int REQUEST_CODE_VIDEO = 14;
    static final int REQUEST_CODE_CAMERA = 18;
    static final int REQUEST_CODE_LOCAL = 19;
    static final int REQUEST_CODE_SELECT_VIDEO = 23;
    static final int REQUEST_CODE_SELECT_FILE = 24;
    static final int REQUEST_CODE_AT_PERSON = 26;

    /**
     * Result codes returned by the context menu. They are checked instead of RESULT_OK, which is
     * -1 and so never equals 1 or 2.
     */
    static final int RESULT_CODE_COPY = 1;
    static final int RESULT_CODE_DELETE = 2;

    /**
     * Values of the chatType extra. Any value other than 1, such as 3, takes the group path in
     * setup.
     */
    static final int CHATTYPE_SINGLE = 1;
    static final int CHATTYPE_ACTIVITY_GROUP = 2;

    /** chatMode bits: 1 single chat, 2 group chat (typing '@' picks a double), 4 service chat. */
    static final int MODE_SINGLE = 1;
    static final int MODE_GROUP = 2;
    static final int MODE_SERVICE = 4;

    /**
     * Both are static. instance is set in setup, and activeChat is set in setUpView and onResume.
     * onDestroy clears each one only while it still points to this page.
     */
    public static ChatActivity instance = null;
    public static ChatActivity activeChat = null;
    /**
     * Static, so it is shared by every ChatActivity. It is set before the server check in setup,
     * and nothing in this class clears it.
     */
    static boolean isRequestPending = false;

    /**
     * For a single chat both hold the user id, and for a group chat the group id. Messages are
     * addressed to toChatId.
     */
    String toChatId;
    String chatId;
    int chatType = CHATTYPE_SINGLE;
    /**
     * Bit set of the MODE_ constants. A service chat ends up as 1 | 4 = 5.
     */
    int chatMode = MODE_SINGLE;
    /**
     * Null for single chats. Group chats read its title, status and item fields.
     */
    ChatGroup chatGroup;
    String otherDoubleId;
    String activityId;
    String photoId;
    String headerPicPath;

    EMConversation conversation;
    ChatMessageAdapter messageAdapter;
    ListView listView;
    EditText messageEditText;
    View placeholderView;
    View clearView;
    View keyboardModeButton;
    View voiceModeButton;
    View sendButton;
    View moreButton;
    View emojiNormalButton;
    View emojiCheckedButton;
    View defaultPanel;
    View voicePanel;
    View emojiPanel;
    View morePanel;
    View extraPanel;
    View headerView;
    View recordingContainer;
    TextView recordingHint;
    ImageView loadingView;
    /**
     * Fourteen frames from buildLoadingFrames, used for the microphone image while recording.
     */
    Drawable[] loadingFrames;
    TextView titleView;

    VoiceRecorder voiceRecorder;
    PowerManager.WakeLock wakeLock;
    /**
     * Public, so code outside this class can read or set the id of the voice message being played.
     */
    public String playMsgId;

    boolean isLoading;
    boolean haveMoreData = true;

    /**
     * Set just before the camera starts, so that onActivityResult knows where the photo was
     * written.
     */
    File cameraFile;
    private InputMethodManager inputManager;
    /**
     * Each stays null until registerReceivers runs, and a null receiver is skipped in onDestroy.
     */
    private NewMessageReceiver newMessageReceiver;
    private MessageAckReceiver ackReceiver;
    private MessageDeliveryReceiver deliveryReceiver;
    private MessageStatusReceiver statusReceiver;
    private GroupEventReceiver groupEventReceiver;
    private CmdMessageReceiver cmdMessageReceiver;

    /** 单聊 */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", userId);
        // setup reads the userId extra because chatType is 1.
        intent.putExtra("chatType", CHATTYPE_SINGLE);
        context.startActivity(intent);
    }

    /**
     * Same as start(context, userId).
     */
    public static void launch(Context context, String userId) {
        start(context, userId);
    }

    /** 群聊: chatType 2 for an activity group, 3 for an official activity group. */
    public static void start(Context context, String groupId, int chatType) {
        // setup chooses the group path from chatType alone. Passing 1 here would make it look for
        // a userId extra, find none and finish.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("chatType", chatType);
        context.startActivity(intent);
    }

    /** Single chat about an activity: the activity is shown as a header above the messages. */
    public static void start(Context context, String userId, String activityId) {
        // Delegates to startForActivity.
        startForActivity(context, userId, activityId);
    }

    public static void startForActivity(Context context, String userId, String activityId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("chatType", CHATTYPE_SINGLE);
        intent.putExtra("activityId", activityId);
        context.startActivity(intent);
    }

    /** Single chat about a photo: the photo is shown as a header above the messages. */
    public static void startForPhoto(Context context, String userId, String photoId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("chatType", CHATTYPE_SINGLE);
        intent.putExtra("photoId", photoId);
        context.startActivity(intent);
    }

    /**
     * Single chat with a service account; a non-null greeting is shown as a message from it.
     */
    public static void start(Context context, String userId, boolean service, String greeting) {
        // Delegates to startWithOptions.
        startWithOptions(context, userId, service, greeting);
    }

    public static void startWithOptions(Context context, String userId, boolean service, String greeting) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("chatType", CHATTYPE_SINGLE);
        intent.putExtra("service", service);
        intent.putExtra("greeting", greeting);
        context.startActivity(intent);
    }

    @Override
    protected boolean requiresLogin() {
        return true;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        // instance is set before the intent is read, so it points to this page even when setup
        // finishes early.
        instance = this;
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Adjust-resize keeps the input bar above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // initView must run first. setUpView and the send methods use the list, input and panel
        // views it finds.
        initView();

        Intent intent = getIntent();
        // Falls back to a single chat when the extra is missing.
        chatType = intent.getIntExtra("chatType", CHATTYPE_SINGLE);
        activityId = intent.getStringExtra("activityId");
        photoId = intent.getStringExtra("photoId");
        if (chatType == CHATTYPE_SINGLE) {
            toChatId = intent.getStringExtra("userId");
            chatId = toChatId;
            chatMode = MODE_SINGLE;
            if (intent.getBooleanExtra("service", false)) {
                chatMode |= MODE_SERVICE;
            }
            // A missing user id ends the page before any list, receiver or request is set up, so
            // onDestroy has nothing to unregister.
            if (TextUtils.isEmpty(toChatId)) {
                finish();
                return;
            }
            // setUpView runs before showGreeting below, because showGreeting reads conversation
            // and would fail while it is null.
            setUpView();
            // On this path chatGroup is still null, so the header comes only from activityId or
            // photoId.
            loadHeader();
            // Service chats, which have bit 4 set, skip the check. For chatMode 1 the check runs
            // only when no page already has one pending.
            if (!isRequestPending && (chatMode & MODE_SERVICE) == 0) {
                // Asks the server whether this chat is allowed; only one check runs at a time.
                isRequestPending = true;
                ApiRequestManager.withdrawMoney(toChatId, new ResetFlagCallback(this));
            }
            String greeting = intent.getStringExtra("greeting");
            // An empty or missing greeting adds nothing.
            if (!TextUtils.isEmpty(greeting)) {
                showGreeting(greeting);
            }
        } else {
            toChatId = intent.getStringExtra("groupId");
            chatId = toChatId;
            // A group chat never has the service bit, and it never makes the server check.
            chatMode = MODE_GROUP;
            if (TextUtils.isEmpty(toChatId)) {
                finish();
                return;
            }
            // The group is loaded first; its callback sets chatType and calls setUpView.
            CacheManager.getInstance().getChatGroupCache().get(toChatId, new ChatGroupLoadCallback(this));
        }

        String forwardMsgId = intent.getStringExtra("forward_msg_id");
        // forwardMessage sends nothing while conversation is null. On the group path, the forward
        // therefore depends on the group callback having already run setUpView.
        if (forwardMsgId != null) {
            forwardMessage(forwardMsgId);
        }
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.title_tv);
        findViewById(R.id.left_btn).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.list);
        messageEditText = (EditText) findViewById(R.id.et_sendmessage);
        placeholderView = findViewById(R.id.hint_text);
        clearView = findViewById(R.id.et_clear);
        keyboardModeButton = findViewById(R.id.btn_set_mode_keyboard);
        voiceModeButton = findViewById(R.id.btn_set_mode_voice);
        sendButton = findViewById(R.id.btn_send);
        moreButton = findViewById(R.id.btn_more);
        emojiNormalButton = findViewById(R.id.iv_emoticons_normal);
        emojiCheckedButton = findViewById(R.id.iv_emoticons_checked);
        defaultPanel = findViewById(R.id.edittext_layout);
        voicePanel = findViewById(R.id.btn_press_to_speak);
        emojiPanel = findViewById(R.id.ll_face_container);
        morePanel = findViewById(R.id.more);
        extraPanel = findViewById(R.id.ll_btn_container);
        headerView = findViewById(R.id.header);
        recordingContainer = findViewById(R.id.recording_container);
        recordingHint = (TextView) findViewById(R.id.recording_hint);
        loadingView = (ImageView) findViewById(R.id.mic_image);

        // This class never acquires the wake lock itself. onPause releases it only if it is held.
        loadingFrames = buildLoadingFrames();
        voiceRecorder = new VoiceRecorder(new ChatImageHandler(this));
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "doubledate:chat");

        // 表情
        List<String> faceNames = new ArrayList<String>();
        // The face names run from ee_1 to ee_35. The first page takes 20 of them and the second
        // page takes the remaining 15.
        for (int i = 1; i <= 35; i++) {
            faceNames.add("ee_" + i);
        }
        List<View> pages = new ArrayList<View>();
        pages.add(createFacePage(faceNames.subList(0, 20)));
        pages.add(createFacePage(faceNames.subList(20, faceNames.size())));
        ((ViewPager) findViewById(R.id.vPager)).setAdapter(new ExpressionPagerAdapter(pages));

        ChatPanelResetClickListener resetListener = new ChatPanelResetClickListener(this);
        messageEditText.setOnClickListener(resetListener);
        messageEditText.addTextChangedListener(new ChatAtWatcher(this));
        clearView.setOnClickListener(this);
        voicePanel.setOnTouchListener(new VoiceRecordTouchListener(this));
        voiceModeButton.setOnClickListener(this);
        keyboardModeButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        emojiNormalButton.setOnClickListener(this);
        emojiCheckedButton.setOnClickListener(this);
        findViewById(R.id.btn_take_picture).setOnClickListener(this);
        findViewById(R.id.btn_picture).setOnClickListener(this);
        findViewById(R.id.btn_location).setOnClickListener(this);
        findViewById(R.id.btn_video).setOnClickListener(this);
        findViewById(R.id.btn_file).setOnClickListener(this);
        listView.setOnTouchListener(new ChatTouchResetListener(this));
        listView.setOnScrollListener(new MessageScrollListener(this));
    }

    private View createFacePage(List<String> names) {
        View view = View.inflate(this, R.layout.expression_gridview, null);
        GridView gridView = (GridView) view.findViewById(R.id.home_listview);
        // The list is copied because subList is a view of faceNames, and adding the delete entry
        // to it would insert into faceNames. Page one ends with 21 items and page two with 16.
        List<String> list = new ArrayList<String>(names);
        list.add("delete_expression");
        ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, list);
        gridView.setAdapter(expressionAdapter);
        gridView.setOnItemClickListener(new ExpressionItemClickListener(this, expressionAdapter));
        return view;
    }

    /** The 14 microphone frames shown while recording, taken from the record animation. */
    private Drawable[] buildLoadingFrames() {
        // If the drawable is an animation with n frames, slot i gets frame i % n. With 7 frames,
        // slots 7 to 13 repeat frames 0 to 6. Otherwise all 14 slots hold the same drawable.
        Drawable[] frames = new Drawable[14];
        Drawable animation = getResources().getDrawable(R.drawable.record_voice_anim);
        for (int i = 0; i < frames.length; i++) {
            if (animation instanceof AnimationDrawable && ((AnimationDrawable) animation).getNumberOfFrames() > 0) {
                AnimationDrawable anim = (AnimationDrawable) animation;
                frames[i] = anim.getFrame(i % anim.getNumberOfFrames());
            } else {
                frames[i] = animation;
            }
        }
        return frames;
    }

    /** Builds the message list once the chat target (user or group) is known. */
    void setUpView() {
        // Must come before the adapter and the receivers are set up, because the send methods and
        // showGreeting use conversation.
        conversation = ChatHelper.getConversation2(toChatId);
        // Opening the chat marks all its messages as read.
        conversation.resetUnreadMsgCount();
        activeChat = this;
        if (chatType == CHATTYPE_SINGLE) {
            // The raw id is shown until the user cache callback supplies a nickname.
            titleView.setText(toChatId);
            CacheManager.getInstance().getUserCache().get(toChatId, new ChatUserNicknameCallback(this, titleView));
            findViewById(R.id.right_btn).setOnClickListener(new ChatOpenSingleDetailsClickListener(this));
        } else {
            // If chatGroup is null here, the title stays unchanged.
            if (chatGroup != null) {
                titleView.setText(chatGroup.title);
            }
            findViewById(R.id.right_btn).setOnClickListener(new ChatOpenGroupDetailsClickListener(this));
        }
        messageAdapter = new ChatMessageAdapter(this, toChatId, chatType);
        listView.setAdapter(messageAdapter);
        refreshMessages();
        // Scrolls to the newest message, which is the last row.
        listView.setSelection(listView.getCount() - 1);
        // registerReceivers returns at once if it has already run, so a second setUpView does not
        // register twice.
        registerReceivers();
        // A formed activity group is announced once, with the way to the members' phone book.
        if (chatType == CHATTYPE_ACTIVITY_GROUP && chatGroup != null && chatGroup.status == ChatGroup.STATUS_SUCCESS) {
            AppPreferences preferences = AppPreferences.getInstance(this);
            // The flag is keyed by group id and written before the dialog shows. The dialog
            // therefore appears at most once per group in these preferences, even if the page
            // closes while it is open.
            String key = "chat_group_success_shown_" + toChatId;
            if (!preferences.getBoolean(key, false)) {
                preferences.putBoolean(key, true);
                showGroupCreatedDialog();
            }
        }
    }

    /** Shows the activity or photo the chat started from, or the group's activity. */
    void loadHeader() {
        SimpleDraweeView picView = (SimpleDraweeView) findViewById(R.id.head_pic);
        TextView textView = (TextView) findViewById(R.id.content_tv);
        // A group whose item type is an activity overrides activityId. Otherwise activityId wins
        // over photoId, and with neither the header is hidden.
        String headerActivityId = activityId;
        if (chatGroup != null && ChatGroup.ITEM_TYPE_ACTIVITY.equals(chatGroup.itemType)) {
            headerActivityId = chatGroup.itemId;
        }
        if (!TextUtils.isEmpty(headerActivityId)) {
            CacheManager.getInstance().getHomeActivityCache()
                    .get(headerActivityId, new ActivityHeaderCallback(this, picView, textView));
        } else if (!TextUtils.isEmpty(photoId)) {
            CacheManager.getInstance().getPhotoCache().get(photoId, new PhotoHeaderCallback(this, picView, textView));
        } else {
            headerView.setVisibility(View.GONE);
        }
    }

    private void showGroupCreatedDialog() {
        ChatGroupSuccessDialog dialog = new ChatGroupSuccessDialog(this);
        if (chatGroup != null) {
            dialog.setCategory(chatGroup.title);
        }
        dialog.setCallListener(new ChatGroupSuccessEnterClickListener(this, dialog));
        dialog.show();
    }

    private void registerReceivers() {
        // newMessageReceiver acts as the registered flag, because all six receivers are created
        // together below.
        if (newMessageReceiver != null) {
            return;
        }
        newMessageReceiver = new NewMessageReceiver(this);
        IntentFilter filter = new IntentFilter(ChatHelper.getNewMessageBroadcastAction2());
        // Priority 5 orders these among other receivers of the same broadcasts. The status and
        // group receivers keep the default priority.
        filter.setPriority(5);
        registerReceiver(newMessageReceiver, filter);

        ackReceiver = new MessageAckReceiver(this);
        IntentFilter ackFilter = new IntentFilter(ChatHelper.getAckMessageBroadcastAction2());
        ackFilter.setPriority(5);
        registerReceiver(ackReceiver, ackFilter);

        deliveryReceiver = new MessageDeliveryReceiver(this);
        IntentFilter deliveryFilter = new IntentFilter(ChatHelper.getDeliveryAckMessageBroadcastAction2());
        deliveryFilter.setPriority(5);
        registerReceiver(deliveryReceiver, deliveryFilter);

        cmdMessageReceiver = new CmdMessageReceiver(this);
        IntentFilter cmdFilter = new IntentFilter(ChatHelper.getCmdMessageBroadcastAction2());
        cmdFilter.setPriority(5);
        registerReceiver(cmdMessageReceiver, cmdFilter);

        statusReceiver = new MessageStatusReceiver(this);
        registerReceiver(statusReceiver, new IntentFilter("action_message_status_changed"));

        groupEventReceiver = new GroupEventReceiver(this);
        IntentFilter groupFilter = new IntentFilter();
        // One receiver handles both actions: a user removed from the group and the group
        // destroyed.
        groupFilter.addAction("hx_action_group_user_removed");
        groupFilter.addAction("hx_action_group_group_destroy");
        registerReceiver(groupEventReceiver, groupFilter);
    }

    public String getChatId() {
        return toChatId;
    }

    void refreshMessages() {
        // Does nothing until setUpView has created the adapter, for example while a group is still
        // loading.
        if (messageAdapter != null) {
            messageAdapter.refresh();
        }
    }

    /** A message for another chat: show it as a notification. */
    void notifyNewMessage(EMMessage message) {
        showNotification(message);
    }

    /**
     * Only hides the soft keyboard, when some view has focus, and shows the unselected emoji
     * button. Callers hide the panels they need themselves.
     */
    void hideAllPanels() {
        if (getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        if (emojiNormalButton != null) {
            emojiNormalButton.setVisibility(View.VISIBLE);
            emojiCheckedButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.btn_send) {
            sendText(messageEditText.getText().toString());
        } else if (id == R.id.et_clear) {
            messageEditText.setText("");
        } else if (id == R.id.btn_set_mode_voice) {
            // In voice mode the text row, the send button and all lower panels are hidden, and the
            // hold-to-talk panel is shown.
            hideAllPanels();
            defaultPanel.setVisibility(View.GONE);
            voiceModeButton.setVisibility(View.GONE);
            keyboardModeButton.setVisibility(View.VISIBLE);
            voicePanel.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
            morePanel.setVisibility(View.GONE);
            emojiPanel.setVisibility(View.GONE);
        } else if (id == R.id.btn_set_mode_keyboard) {
            // Keyboard mode restores the text row and focuses it. The lower panels stay as they
            // were.
            voicePanel.setVisibility(View.GONE);
            keyboardModeButton.setVisibility(View.GONE);
            voiceModeButton.setVisibility(View.VISIBLE);
            defaultPanel.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            messageEditText.requestFocus();
        } else if (id == R.id.btn_more) {
            hideAllPanels();
            // The press closes the panel only when the extra buttons are the open panel. If the
            // emoji grid was open (more visible, extra gone), the press switches to the extra
            // buttons instead.
            if (morePanel.getVisibility() == View.VISIBLE && extraPanel.getVisibility() == View.VISIBLE) {
                morePanel.setVisibility(View.GONE);
            } else {
                morePanel.setVisibility(View.VISIBLE);
                extraPanel.setVisibility(View.VISIBLE);
                emojiPanel.setVisibility(View.GONE);
            }
        } else if (id == R.id.iv_emoticons_normal) {
            hideAllPanels();
            // The emoji grid sits inside morePanel, so both must be visible. extraPanel is hidden
            // to make room.
            morePanel.setVisibility(View.VISIBLE);
            emojiPanel.setVisibility(View.VISIBLE);
            extraPanel.setVisibility(View.GONE);
            emojiNormalButton.setVisibility(View.INVISIBLE);
            emojiCheckedButton.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_emoticons_checked) {
            emojiNormalButton.setVisibility(View.VISIBLE);
            emojiCheckedButton.setVisibility(View.INVISIBLE);
            emojiPanel.setVisibility(View.GONE);
            morePanel.setVisibility(View.GONE);
        } else if (id == R.id.btn_take_picture) {
            selectPicFromCamera();
        } else if (id == R.id.btn_picture) {
            selectPicFromLocal();
        } else if (id == R.id.btn_location) {
            startActivityForResult(new Intent(this, BaiduMapActivity.class), REQUEST_CODE_MAP);
        } else if (id == R.id.btn_video) {
            startActivityForResult(new Intent(this, RecorderVideoActivity.class), REQUEST_CODE_SELECT_VIDEO);
        } else if (id == R.id.btn_file) {
            // Asks for openable content of any MIME type. getPathFromUri turns the result Uri into
            // a path.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
        }
    }

    private void selectPicFromCamera() {
        // The photo is written to external storage, so the camera is not started without it.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtils.showToast(this, getString(R.string.Send_voice_need_sdcard_support), Toast.LENGTH_SHORT);
            return;
        }
        File dir = new File(getExternalFilesDir(null), "images");
        dir.mkdirs();
        // The file is named by the current time in milliseconds, in the images folder of the app's
        // external files directory. The camera writes to it through EXTRA_OUTPUT and returns no
        // path.
        cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), REQUEST_CODE_CAMERA);
    }

    private void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    private EMMessage createMessage(EMMessage.Type type) {
        EMMessage message = EMMessage.createSendMessage(type);
        // Types 2 and 3 both send as a group chat. In every case the receipt is the chat id.
        if (chatType != CHATTYPE_SINGLE) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        message.setReceipt(toChatId);
        return message;
    }

    /** Adds the message to the conversation; the adapter sends it when it draws its row. */
    private void addAndShow(EMMessage message) {
        // After adding, the list is refreshed and scrolled to the end. RESULT_OK tells the page
        // that started this chat that something was sent.
        conversation.addMessage(message);
        refreshMessages();
        listView.setSelection(listView.getCount() - 1);
        setResult(RESULT_OK);
    }

    void sendText(String content) {
        // Empty text is ignored, and so is a send while conversation is not yet set. The input is
        // cleared only after a send.
        if (TextUtils.isEmpty(content) || conversation == null) {
            return;
        }
        EMMessage message = createMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(content));
        addAndShow(message);
        messageEditText.setText("");
    }

    void sendVoice(String filePath, String fileName, String length, boolean isResend) {
        // Nothing is sent for a missing file or a null path.
        if (filePath == null || !new File(filePath).exists() || conversation == null) {
            return;
        }
        EMMessage message = createMessage(EMMessage.Type.VOICE);
        // length must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException.
        int len = Integer.parseInt(length);
        message.addBody(new VoiceMessageBody(new File(filePath), len));
        addAndShow(message);
    }

    void sendPicture(String filePath) {
        if (filePath == null || conversation == null) {
            return;
        }
        EMMessage message = createMessage(EMMessage.Type.IMAGE);
        message.addBody(new ImageMessageBody(new File(filePath)));
        addAndShow(message);
    }

    void sendVideo(String filePath, String thumbPath, int length) {
        // filePath must not be null, because new File(null) throws NullPointerException.
        // onActivityResult checks it first.
        File videoFile = new File(filePath);
        if (!videoFile.exists() || conversation == null) {
            return;
        }
        EMMessage message = createMessage(EMMessage.Type.VIDEO);
        // The byte size comes from the file itself, while length is the duration passed in by the
        // caller.
        message.addBody(new VideoMessageBody(videoFile, thumbPath, length, videoFile.length()));
        addAndShow(message);
    }

    void sendLocation(double latitude, double longitude, String address) {
        if (conversation == null) {
            return;
        }
        EMMessage message = createMessage(EMMessage.Type.LOCATION);
        // The body takes the address first, then latitude and longitude.
        message.addBody(new LocationMessageBody(address, latitude, longitude));
        addAndShow(message);
    }

    void sendFile(String filePath) {
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.exists() || conversation == null) {
            // Unlike the other send methods, a failure here shows a toast.
            ToastUtils.showToast(this, getString(R.string.send_failure_please), Toast.LENGTH_SHORT);
            return;
        }
        EMMessage message = createMessage(EMMessage.Type.FILE);
        message.addBody(new NormalFileMessageBody(file));
        addAndShow(message);
    }

    /** The greeting of a service account is shown as a message it sent, once in a row. */
    private void showGreeting(String greeting) {
        // An empty conversation has no last message. Otherwise, a last text message equal to the
        // greeting means it is already shown, so reopening the same service chat adds no second
        // copy.
        EMMessage last = conversation.getMsgCount() > 0 ? conversation.getLastMessage() : null;
        if (last != null && last.getType() == EMMessage.Type.TXT
                && greeting.equals(((TextMessageBody) last.getBody()).getMessage())) {
            return;
        }
        // Built as a message received from the service account and marked SUCCESS, so it shows as
        // already delivered. It is only added to the local conversation.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(toChatId);
        message.setReceipt(toChatId);
        message.addBody(new TextMessageBody(greeting));
        message.status = EMMessage.Status.SUCCESS;
        conversation.addMessage(message);
        refreshMessages();
    }

    private void forwardMessage(String forwardMsgId) {
        EMMessage forward = ChatHelper.getMessage(forwardMsgId);
        if (forward == null || conversation == null) {
            return;
        }
        // Only text and image messages are forwarded. An image also needs its local file, and
        // other types are dropped without notice.
        if (forward.getType() == EMMessage.Type.TXT) {
            sendText(((TextMessageBody) forward.getBody()).getMessage());
        } else if (forward.getType() == EMMessage.Type.IMAGE) {
            ImageMessageBody body = (ImageMessageBody) forward.getBody();
            String path = body.getLocalUrl();
            if (path != null && new File(path).exists()) {
                sendPicture(path);
            }
        }
    }

    /** 重发消息: the failed message is put back to "create" so the adapter sends it again. */
    private void resendMessage(int position) {
        EMMessage message = messageAdapter.getMessageAt(position);
        if (message == null) {
            return;
        }
        message.status = EMMessage.Status.CREATE;
        refreshMessages();
        // Scrolls to the message's own row.
        listView.setSelection(position);
    }

    private String getPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file: Uri carries the path directly. Any other Uri is looked up in the DATA column
        // through the content resolver.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            // Only the first row is read. An empty cursor or any exception gives null, and the
            // cursor is always closed.
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled before the RESULT_OK check because the menu returns its own codes, 1 and 2. A
        // missing or negative position does nothing.
        if (requestCode == REQUEST_CODE_CONTEXT_MENU && data != null) {
            int position = data.getIntExtra("position", -1);
            EMMessage message = position < 0 ? null : messageAdapter.getMessageAt(position);
            if (message == null) {
                return;
            }
            if (resultCode == RESULT_CODE_COPY) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copy is meant for text messages, since the body is cast to TextMessageBody.
                clipboard.setPrimaryClip(ClipData.newPlainText(null, ((TextMessageBody) message.getBody()).getMessage()));
            } else if (resultCode == RESULT_CODE_DELETE) {
                conversation.removeMessage(message.getMsgId());
                refreshMessages();
                // Keeps the view near the removed row. Deleting position 0 stays at row 0, and
                // deleting position 5 shows row 4.
                listView.setSelection(Math.max(0, position - 1));
            }
            return;
        }
        // An @ pick returns here even when cancelled. The chosen name is appended with a trailing
        // space.
        if (requestCode == REQUEST_CODE_AT_PERSON) {
            if (resultCode == RESULT_OK && data != null) {
                String name = data.getStringExtra("extra_name");
                if (!TextUtils.isEmpty(name)) {
                    messageEditText.append(name + " ");
                }
            }
            return;
        }
        // Every remaining request acts only on RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if (cameraFile != null && cameraFile.exists()) {
                    sendPicture(cameraFile.getAbsolutePath());
                }
                break;
            case REQUEST_CODE_LOCAL:
                if (data != null) {
                    sendPicture(getPathFromUri(data.getData()));
                }
                break;
            case REQUEST_CODE_SELECT_VIDEO:
                if (data != null) {
                    // The recorder may return a path directly or only a Uri, which is resolved to
                    // a path. With neither, nothing is sent.
                    int duration = data.getIntExtra("dur", 0);
                    String videoPath = data.getStringExtra("path");
                    if (videoPath == null) {
                        videoPath = getPathFromUri((Uri) data.getParcelableExtra("uri"));
                    }
                    if (videoPath != null) {
                        sendVideo(videoPath, data.getStringExtra("thumb"), duration);
                    }
                }
                break;
            case REQUEST_CODE_SELECT_FILE:
                if (data != null) {
                    sendFile(getPathFromUri(data.getData()));
                }
                break;
            case REQUEST_CODE_MAP:
                if (data != null) {
                    // Coordinates default to 0, and an empty address counts as a failed pick.
                    double latitude = data.getDoubleExtra("latitude", 0);
                    double longitude = data.getDoubleExtra("longitude", 0);
                    String address = data.getStringExtra("address");
                    if (!TextUtils.isEmpty(address)) {
                        sendLocation(latitude, longitude, address);
                    } else {
                        ToastUtils.showToast(this, getString(R.string.send_failure_please), Toast.LENGTH_SHORT);
                    }
                }
                break;
            case REQUEST_CODE_TEXT:
            case REQUEST_CODE_VOICE:
            case REQUEST_CODE_PICTURE:
            case REQUEST_CODE_LOCATION:
            case REQUEST_CODE_FILE:
            case REQUEST_CODE_VIDEO:
                // Resend requests carry the row position of the failed message.
                if (data != null) {
                    resendMessage(data.getIntExtra("position", -1));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reclaims activeChat when returning from another chat page, and refreshes to show
        // messages that arrived while paused.
        activeChat = this;
        if (messageAdapter != null) {
            refreshMessages();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the page drops the wake lock. It also discards any recording in progress and
        // hides its overlay.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (voiceRecorder != null && voiceRecorder.isRecording()) {
            voiceRecorder.discardRecording();
            recordingContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A chat with someone else replaces this one.
        String userId = intent.getStringExtra("userId");
        String groupId = intent.getStringExtra("groupId");
        // userId wins over groupId. Opening user B from the chat with A finishes this page and
        // starts a new one with the intent. Opening A again changes nothing, because setup does
        // not run again.
        String target = userId != null ? userId : groupId;
        if (target != null && !target.equals(toChatId)) {
            finish();
            startActivity(intent);
        } else {
            super.onNewIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer chat page may already hold these statics, so each is cleared only if it still
        // points here.
        if (instance == this) {
            instance = null;
        }
        if (activeChat == this) {
            activeChat = null;
        }
        // Receivers that were never registered are null and are skipped.
        unregister(newMessageReceiver);
        unregister(ackReceiver);
        unregister(deliveryReceiver);
        unregister(cmdMessageReceiver);
        unregister(statusReceiver);
        unregister(groupEventReceiver);
    }

    private void unregister(android.content.BroadcastReceiver receiver) {
        if (receiver == null) {
            return;
        }
        // Errors from unregistering, such as a receiver that is no longer registered, are ignored.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }
}
