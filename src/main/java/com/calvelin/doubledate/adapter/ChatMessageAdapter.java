/*
 * Turns the messages of one conversation into chat list rows. getItemViewType sorts each message
 * into one of fourteen row kinds. getView then inflates the matching layout, caches its views in a
 * ChatRowHolder, and binds the shared parts before the type-specific parts. Outgoing rows go
 * through bindSendStatus, which may start a send or poll an upload that is already running.
 * Incoming one-to-one text messages get a read receipt the first time they are drawn. The messages
 * list is a snapshot that only refresh replaces, and uploadTimers ties at most one polling timer
 * to each recycled holder.
 */
package com.calvelin.doubledate.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.DateUtils;
import com.easemob.util.LatLng;
import com.easemob.util.TextFormater;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.blacklist.ChatFacade;
import com.calvelin.doubledate.blacklist.ChatHelper;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.constants.MessageConstants;
import com.calvelin.doubledate.utils.SmileUtils;
import com.calvelin.doubledate.views.UserView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Rows of the chat screen, one per message of the conversation. A row of an outgoing message that
 * is not sent yet sends it through ChatFacade when it is first drawn.
 */
public class ChatMessageAdapter extends BaseAdapter {

    /**
     * View type ids must stay within 0..TYPE_COUNT-1 because the list recycler indexes its pools
     * by them; TYPE_COUNT is 14, one above the largest id, 13.
     */
    private static final int TYPE_RECV_TXT = 0;
    private static final int TYPE_SENT_TXT = 1;
    private static final int TYPE_RECV_IMAGE = 2;
    private static final int TYPE_SENT_IMAGE = 3;
    private static final int TYPE_RECV_VOICE = 4;
    private static final int TYPE_SENT_VOICE = 5;
    private static final int TYPE_RECV_VIDEO = 6;
    private static final int TYPE_SENT_VIDEO = 7;
    private static final int TYPE_RECV_FILE = 8;
    private static final int TYPE_SENT_FILE = 9;
    private static final int TYPE_RECV_LOCATION = 10;
    private static final int TYPE_SENT_LOCATION = 11;
    private static final int TYPE_NOTIFICATION = 12;
    private static final int TYPE_RECOMMEND = 13;
    private static final int TYPE_COUNT = 14;

    /**
     * activity and context are the same object, kept package-visible so the listener and callback
     * classes can start screens and post to the UI thread.
     */
    final Activity activity;
    final Context context;
    private final String username;
    private final int chatType;
    private final LayoutInflater inflater;
    /**
     * A copy of the conversation's messages, so later changes to the conversation do not show
     * until refresh; every position in the adapter indexes this list.
     */
    private List<EMMessage> messages = new ArrayList<EMMessage>();
    /**
     * Maps a row holder to the timer polling its upload, so rebinding a recycled row first cancels
     * the polling left from the message it showed before.
     */
    private final Map<ChatRowHolder, Timer> uploadTimers = new HashMap<ChatRowHolder, Timer>();

    public ChatMessageAdapter(Activity activity, String username, int chatType) {
        this.activity = activity;
        this.context = activity;
        this.username = username;
        this.chatType = chatType;
        this.inflater = LayoutInflater.from(activity);
        // Loaded in the constructor so getCount is valid before the first layout pass.
        loadMessages();
    }

    private void loadMessages() {
        // A null conversation gives an empty list, so the adapter shows no rows instead of
        // failing.
        EMConversation conversation = ChatHelper.getConversation2(username);
        messages = conversation == null ? new ArrayList<EMMessage>()
                : new ArrayList<EMMessage>(conversation.getAllMessages());
    }

    /** Reloads the messages of the conversation and redraws the list. */
    public void refresh() {
        loadMessages();
        notifyDataSetChanged();
    }

    public EMMessage getMessageAt(int position) {
        // Out-of-range positions give null rather than throwing, unlike getItemViewType and
        // getView, which index the list directly.
        if (position < 0 || position >= messages.size()) {
            return null;
        }
        return messages.get(position);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessageAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when refresh reloads messages.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in a fixed order: any non-empty TYPE_KEY makes a notification row
        // whatever the direction or body. Otherwise a received message with category RECOMMEND and
        // a user id makes a recommend row, and everything else goes by body type and direction.
        // For example, a received image message carrying TYPE_KEY gives 12, not 2.
        EMMessage message = messages.get(position);
        if (!TextUtils.isEmpty(message.getStringAttribute(ChatRowBuilder.TYPE_KEY, ""))) {
            return TYPE_NOTIFICATION;
        }
        if (message.direct == EMMessage.Direct.RECEIVE
                && MessageConstants.RECOMMEND.equals(message.getStringAttribute(MessageConstants.CATEGORY, ""))
                && !TextUtils.isEmpty(message.getStringAttribute(MessageConstants.USER_ID, ""))) {
            return TYPE_RECOMMEND;
        }
        boolean sent = message.direct == EMMessage.Direct.SEND;
        switch (message.getType()) {
            case IMAGE:
                return sent ? TYPE_SENT_IMAGE : TYPE_RECV_IMAGE;
            case VOICE:
                return sent ? TYPE_SENT_VOICE : TYPE_RECV_VOICE;
            case VIDEO:
                return sent ? TYPE_SENT_VIDEO : TYPE_RECV_VIDEO;
            case FILE:
                return sent ? TYPE_SENT_FILE : TYPE_RECV_FILE;
            case LOCATION:
                return sent ? TYPE_SENT_LOCATION : TYPE_RECV_LOCATION;
            // TXT and any body type not listed fall back to the text row kinds.
            default:
                return sent ? TYPE_SENT_TXT : TYPE_RECV_TXT;
        }
    }

    /**
     * Notification and recommend kinds never reach here because getView returns before inflating;
     * the default covers received text.
     */
    private int layoutOf(int viewType) {
        switch (viewType) {
            case TYPE_SENT_TXT:
                return R.layout.row_sent_message;
            case TYPE_RECV_IMAGE:
                return R.layout.row_received_picture;
            case TYPE_SENT_IMAGE:
                return R.layout.row_sent_picture;
            case TYPE_RECV_VOICE:
                return R.layout.row_received_voice;
            case TYPE_SENT_VOICE:
                return R.layout.row_sent_voice;
            case TYPE_RECV_VIDEO:
                return R.layout.row_received_video;
            case TYPE_SENT_VIDEO:
                return R.layout.row_sent_video;
            case TYPE_RECV_FILE:
                return R.layout.row_received_file;
            case TYPE_SENT_FILE:
                return R.layout.row_sent_file;
            case TYPE_RECV_LOCATION:
                return R.layout.row_received_location;
            case TYPE_SENT_LOCATION:
                return R.layout.row_sent_location;
            default:
                return R.layout.row_received_message;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = messages.get(position);
        int viewType = getItemViewType(position);
        // Notification rows are built anew on every call and never reuse convertView.
        if (viewType == TYPE_NOTIFICATION) {
            return getNotificationView(message, position);
        }
        if (viewType == TYPE_RECOMMEND) {
            return getRecommendView(message, convertView, parent);
        }
        ChatRowHolder holder;
        // Because getViewTypeCount is declared, a recycled convertView always comes from the same
        // view type, so its tag is a ChatRowHolder built for this layout.
        if (convertView == null) {
            convertView = inflater.inflate(layoutOf(viewType), parent, false);
            holder = new ChatRowHolder();
            holder.baseHolder = new ChatBaseHolder(this);
            // findViewById gives null for ids this layout lacks, so every bind method checks each
            // view before using it.
            holder.baseHolder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.iv_userhead);
            holder.baseHolder.timeView = (TextView) convertView.findViewById(R.id.timestamp);
            holder.baseHolder.contentView = (TextView) convertView.findViewById(R.id.tv_chatcontent);
            holder.baseHolder.container = (ViewGroup) convertView.findViewById(R.id.content_container);
            // photoView and baseHolder.avatarView are the same view.
            holder.photoView = holder.baseHolder.avatarView;
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
            // Holder fields are shared across row kinds under fixed names. For example, nameView
            // holds the percentage view, and avatarView holds the picture or video thumbnail
            // rather than the head picture.
            holder.nameView = (TextView) convertView.findViewById(R.id.percentage);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_sendPicture);
            holder.thumbIcon = (ImageView) convertView.findViewById(R.id.iv_voice);
            holder.badgeIcon = (ImageView) convertView.findViewById(R.id.iv_unread_voice);
            holder.infoView = (TextView) convertView.findViewById(R.id.tv_length);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_file_name);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.tv_file_size);
            holder.captionView = (TextView) convertView.findViewById(R.id.tv_location);
            holder.hintView = (TextView) convertView.findViewById(R.id.tv_ack);
            holder.detailView = (TextView) convertView.findViewById(R.id.tv_delivered);
            convertView.setTag(holder);
        } else {
            holder = (ChatRowHolder) convertView.getTag();
        }

        // The shared binding (time, head picture) runs before the type-specific binding.
        bindCommon(message, position, holder);
        // Dispatch is on body type; it agrees with the view type chosen for this position because
        // neither branch above returned.
        switch (message.getType()) {
            case IMAGE:
                bindImage(message, position, holder);
                break;
            case VOICE:
                bindVoice(message, position, holder);
                break;
            case VIDEO:
                bindVideo(message, position, holder);
                break;
            case FILE:
                bindFile(message, holder);
                break;
            case LOCATION:
                bindLocation(message, position, holder);
                break;
            default:
                bindText(message, position, holder);
                break;
        }
        // Outgoing rows show send status; a receipt goes only to received, unacked, non-group text
        // messages.
        if (message.direct == EMMessage.Direct.SEND) {
            bindSendStatus(message, position, holder);
        } else if (!message.isAcked && message.getChatType() != EMMessage.ChatType.GroupChat
                && message.getType() == EMMessage.Type.TXT) {
            // 发送已读回执
            try {
                ChatFacade.getInstance().ackMessageRead2(message.getFrom(), message.getMsgId());
                // isAcked is set only after the call returns, so a receipt that throws is tried
                // again the next time the row is drawn.
                message.isAcked = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return convertView;
    }

    private void bindCommon(EMMessage message, int position, ChatRowHolder holder) {
        ChatBaseHolder base = holder.baseHolder;
        if (base.timeView != null) {
            // The time is shown on the first row and when 30 s or more passed since the previous
            // message.
            if (position == 0 || Math.abs(message.getMsgTime() - messages.get(position - 1).getMsgTime()) >= 30000) {
                base.timeView.setText(DateUtils.getTimestampString(new java.util.Date(message.getMsgTime())));
                base.timeView.setVisibility(View.VISIBLE);
            } else {
                base.timeView.setVisibility(View.GONE);
            }
        }
        if (base.avatarView != null) {
            // A sent message shows the current user's head picture and a received one shows the
            // sender's.
            String userId = message.direct == EMMessage.Direct.SEND ? DemoApplication.getCurrentUserId() : message.getFrom();
            // The head picture arrives through the user cache's callback, which holds the holder
            // it must fill.
            CacheManager.getInstance().getUserCache().get(userId, new AvatarLoadCallback(this, holder));
            base.avatarView.setOnClickListener(new ProfileClickListener(this, userId));
        }
    }

    private void bindText(EMMessage message, int position, ChatRowHolder holder) {
        TextView content = holder.baseHolder.contentView;
        if (content == null) {
            return;
        }
        TextMessageBody body = (TextMessageBody) message.getBody();
        Spannable span = SmileUtils.getSmiledText(context, body.getMessage());
        content.setText(span, TextView.BufferType.SPANNABLE);
        String uri = message.getStringAttribute(ChatRowBuilder.URI_KEY, "");
        // The click listener is either set or cleared, so a recycled row never keeps a link left
        // from an earlier message.
        if (!TextUtils.isEmpty(uri)) {
            content.setOnClickListener(new SecretaryLinkClickListener(this, uri));
        } else {
            content.setOnClickListener(null);
        }
        // The long-click listener captures the position, which refers to the messages list as it
        // was at bind time.
        content.setOnLongClickListener(new TextLongClickListener(this, position));
    }

    private void bindImage(EMMessage message, int position, ChatRowHolder holder) {
        ImageMessageBody body = (ImageMessageBody) message.getBody();
        String localPath = body.getLocalUrl();
        if (holder.avatarView != null) {
            // A local file that exists is shown directly. Otherwise a placeholder is shown, and
            // only received messages ask ChatFacade to fetch the image; sent ones without a file
            // just keep the placeholder.
            if (localPath != null && new File(localPath).exists()) {
                holder.avatarView.setImageURI(Uri.fromFile(new File(localPath)));
            } else {
                holder.avatarView.setImageResource(R.drawable.default_image);
                if (message.direct == EMMessage.Direct.RECEIVE) {
                    ChatFacade.getInstance().asyncFetchMessage2(message);
                }
            }
            // A null local path is passed on as an empty string.
            holder.avatarView.setOnClickListener(new ImageMessageClickListener(this,
                    localPath == null ? "" : localPath, message, body.getRemoteUrl()));
            holder.avatarView.setOnLongClickListener(new ImageLongClickListener(this, position));
        }
    }

    private void bindVoice(EMMessage message, int position, ChatRowHolder holder) {
        VoiceMessageBody body = (VoiceMessageBody) message.getBody();
        if (holder.infoView != null) {
            // For example, a length of 5 is shown as 5".
            holder.infoView.setText(body.getLength() + "\"");
        }
        if (holder.thumbIcon != null) {
            holder.thumbIcon.setOnClickListener(new VoicePlayClickListener(message, holder.thumbIcon,
                    holder.badgeIcon, this, activity, username));
            holder.thumbIcon.setOnLongClickListener(new VoiceLongClickListener(this, position));
        }
        if (holder.badgeIcon != null) {
            // The badge shows only for received messages not yet listened to; INVISIBLE rather
            // than GONE keeps the row's layout steady.
            boolean unread = message.direct == EMMessage.Direct.RECEIVE && !message.isListened();
            holder.badgeIcon.setVisibility(unread ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void bindVideo(EMMessage message, int position, ChatRowHolder holder) {
        VideoMessageBody body = (VideoMessageBody) message.getBody();
        if (holder.infoView != null) {
            // The length is multiplied by 1000 before formatting, so 75 becomes 75000 for
            // DateUtils.toTime.
            holder.infoView.setText(DateUtils.toTime(body.getLength() * 1000));
        }
        if (holder.avatarView != null) {
            String thumb = body.getLocalThumb();
            if (thumb != null && new File(thumb).exists()) {
                holder.avatarView.setImageURI(Uri.fromFile(new File(thumb)));
            } else {
                holder.avatarView.setImageResource(R.drawable.default_image);
            }
            holder.avatarView.setOnClickListener(new VideoMessageClickListener(this, message));
            holder.avatarView.setOnLongClickListener(new VideoLongClickListener(this, position));
        }
    }

    private void bindFile(EMMessage message, ChatRowHolder holder) {
        NormalFileMessageBody body = (NormalFileMessageBody) message.getBody();
        String filePath = body.getLocalUrl();
        if (holder.titleView != null) {
            holder.titleView.setText(body.getFileName());
            holder.titleView.setOnClickListener(new FileMessageClickListener(this,
                    filePath == null ? "" : filePath, body, message));
        }
        if (holder.subtitleView != null) {
            // The byte count is turned into readable text by TextFormater.getDataSize.
            holder.subtitleView.setText(TextFormater.getDataSize(body.getFileSize()));
        }
    }

    private void bindLocation(EMMessage message, int position, ChatRowHolder holder) {
        LocationMessageBody body = (LocationMessageBody) message.getBody();
        if (holder.captionView != null) {
            holder.captionView.setText(body.getAddress());
            LatLng loc = new LatLng(body.getLatitude(), body.getLongitude());
            holder.captionView.setOnClickListener(new LocationClickListener(this, loc, body.getAddress()));
            holder.captionView.setOnLongClickListener(new MessageLongClickListener(this, position));
        }
    }

    private void bindSendStatus(EMMessage message, int position, ChatRowHolder holder) {
        // Any timer left on this holder is cancelled first, since the recycled holder may have
        // been polling another message's upload.
        Timer previousTimer = uploadTimers.remove(holder);
        if (previousTimer != null) {
            previousTimer.cancel();
        }
        if (holder.statusIcon != null) {
            holder.statusIcon.setOnClickListener(new ResendClickListener(this, position, message));
        }
        if (holder.hintView != null) {
            // The two markers are exclusive: the ack marker shows once read, and the delivered
            // marker shows only while delivered but not yet read.
            holder.hintView.setVisibility(message.isAcked ? View.VISIBLE : View.INVISIBLE);
        }
        if (holder.detailView != null) {
            holder.detailView.setVisibility(!message.isAcked && message.isDelivered ? View.VISIBLE : View.INVISIBLE);
        }
        // SUCCESS hides all progress, and FAIL shows the status icon that carries the resend
        // listener. INPROGRESS shows progress, and any other status starts the send now.
        switch (message.status) {
            case SUCCESS:
                setVisible(holder.progressBar, View.GONE);
                setVisible(holder.nameView, View.GONE);
                setVisible(holder.statusIcon, View.GONE);
                break;
            case FAIL:
                setVisible(holder.progressBar, View.GONE);
                setVisible(holder.nameView, View.GONE);
                setVisible(holder.statusIcon, View.VISIBLE);
                break;
            case INPROGRESS:
                setVisible(holder.progressBar, View.VISIBLE);
                setVisible(holder.statusIcon, View.GONE);
                // Only image, video and file sends are polled; nameView keeps whatever visibility
                // it had.
                if (message.getType() == EMMessage.Type.IMAGE || message.getType() == EMMessage.Type.VIDEO
                        || message.getType() == EMMessage.Type.FILE) {
                    // Follows the upload started elsewhere until it ends.
                    Timer timer = new Timer();
                    uploadTimers.put(holder, timer);
                    // Polling starts at once and repeats every 500 ms. The timer is also stored in
                    // uploadTimers, so the next bind of this holder cancels it.
                    timer.schedule(new MessageSendTask(this, holder, message, timer), 0, 500);
                }
                break;
            default:
                // 发送消息
                setVisible(holder.progressBar, View.VISIBLE);
                setVisible(holder.statusIcon, View.GONE);
                // A message is sent the first time its row is bound; sendMessage sets INPROGRESS,
                // so later binds poll or wait instead of sending again.
                sendMessage(message, holder);
                break;
        }
    }

    private static void setVisible(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    void sendMessage(EMMessage message, ChatRowHolder holder) {
        // The status is set before the send, so a redraw during the send takes the INPROGRESS
        // branch instead of sending twice.
        message.status = EMMessage.Status.INPROGRESS;
        // The start time travels with the callback so that the time the send took can be reported
        // later through reportSendStats.
        long start = System.currentTimeMillis();
        if (message.getType() == EMMessage.Type.IMAGE) {
            ChatFacade.getInstance().sendMessage2(message, new ImageUploadCallback(this, message, start, holder));
        } else {
            ChatFacade.getInstance().sendMessage2(message, new MessageUploadCallback(this, message, start, holder));
        }
    }

    /** Rows for like/comment/invite notifications carried as text messages with an item_type. */
    private View getNotificationView(EMMessage message, int position) {
        // ChatRowBuilder may give null; the fallback row is returned without any binding.
        View row = ChatRowBuilder.inflateMessageRow(message, context);
        if (row == null) {
            row = inflater.inflate(R.layout.row_received_message, null);
            return row;
        }
        ChatRowHolder holder = new ChatRowHolder();
        holder.baseHolder = new ChatBaseHolder(this);
        holder.baseHolder.coverView = (SimpleDraweeView) row.findViewById(R.id.pic);
        holder.baseHolder.avatarView = (SimpleDraweeView) row.findViewById(R.id.iv_userhead);
        holder.photoView = holder.baseHolder.avatarView;
        String itemType = message.getStringAttribute(ChatRowBuilder.TYPE_KEY, "");
        String itemId = message.getStringAttribute(ChatRowBuilder.ID_KEY, "");
        if (!TextUtils.isEmpty(itemId)) {
            // Like and comment photo notifications take their cover from the photo cache, and all
            // other item types from the home activity cache; nothing loads when the item id is
            // empty.
            if (ChatRowBuilder.LIKE_PHOTO_TYPE.equals(itemType) || ChatRowBuilder.COMMENT_PHOTO_TYPE.equals(itemType)) {
                CacheManager.getInstance().getPhotoCache().get(itemId, new PhotoCoverCallback(this, holder));
            } else {
                CacheManager.getInstance().getHomeActivityCache().get(itemId, new ActivityCoverCallback(this, holder));
            }
        }
        if (holder.photoView != null) {
            String userId = message.direct == EMMessage.Direct.SEND ? DemoApplication.getCurrentUserId() : message.getFrom();
            CacheManager.getInstance().getUserCache().get(userId, new UserAvatarLoadCallback(this, holder.photoView));
            holder.photoView.setOnClickListener(new ProfileOpenClickListener(this, userId));
        }
        String uri = message.getStringAttribute(ChatRowBuilder.URI_KEY, "");
        if (!TextUtils.isEmpty(uri)) {
            row.setOnClickListener(new LinkClickListener(this, uri));
        }
        // Notification rows send themselves only in CREATE status, whereas bindSendStatus sends on
        // any status it does not list.
        if (message.direct == EMMessage.Direct.SEND && message.status == EMMessage.Status.CREATE) {
            sendMessage(message, holder);
        }
        return row;
    }

    /**
     * A user recommended by the service account: the user's card, and under it a bar asking
     * whether the recommendation fits, shown until it is answered.
     */
    private View getRecommendView(EMMessage message, View convertView, ViewGroup parent) {
        // Recommend rows have their own view type, so any convertView passed here is a recommend
        // row and can be rebound.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_received_feedback_recommend_user, parent, false);
        }
        String userId = message.getStringAttribute(MessageConstants.USER_ID, "");
        UserView userView = (UserView) convertView.findViewById(R.id.user_view);
        SimpleDraweeView avatarView = (SimpleDraweeView) convertView.findViewById(R.id.avatar);
        TextView infoText = (TextView) convertView.findViewById(R.id.info);
        Spannable text = SmileUtils.getSmiledText(context, ((TextMessageBody) message.getBody()).getMessage());
        infoText.setText(text, TextView.BufferType.SPANNABLE);
        CacheManager.getInstance().getUserCache().get(userId,
                new UserLoadCallback(this, userView, avatarView, infoText, text));
        avatarView.setOnClickListener(new ProfileOpenClickListener(this, userId));
        userView.setOnClickListener(new ProfileFlagClickListener(this, userId));

        View feedbackView = convertView.findViewById(R.id.feedback);
        // The key holds the user id, so answering on one row hides the bar on every recommend row
        // for the same user.
        String configKey = "recommend_feedback_" + userId;
        // An unset key reads as false, so the bar shows until one of its buttons stores an answer.
        if (AppPreferences.getInstance(context).getBoolean(configKey, false)) {
            feedbackView.setVisibility(View.GONE);
        } else {
            feedbackView.setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.like).setOnClickListener(
                    new HintDismissClickListener(this, userId, configKey, feedbackView));
            convertView.findViewById(R.id.dislike).setOnClickListener(
                    new ReportReasonClickListener(this, userId, configKey, feedbackView));
        }
        return convertView;
    }

    /** Reports how long the send took, on the UI thread. */
    void reportSendStats(EMMessage message, long startTime) {
        // Posting through runOnUiThread lets send callbacks call this from any thread.
        activity.runOnUiThread(new MessageSendStatsRunnable(this, startTime, message));
    }

    /** Redraws the row of a message whose send ended. */
    void updateMessageStatus(EMMessage message, ChatRowHolder holder) {
        // Posting through runOnUiThread lets send callbacks call this from any thread; the holder
        // tells the runnable which row to redraw.
        activity.runOnUiThread(new MessageStatusRefreshRunnable(this, message, holder));
    }
}
