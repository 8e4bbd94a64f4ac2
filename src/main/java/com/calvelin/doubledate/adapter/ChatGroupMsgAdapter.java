/*
 * Backs a RecyclerView whose first row is a header of four system-message sections and whose other
 * rows are chat conversations. loadConversations removes the conversation named
 * "superadministrator" from the list and sorts its text messages into four static buckets:
 * invitation, comment, like and other. It also counts the unread messages in each bucket. The
 * header shows those counts. Clicking a section marks that bucket read and opens SystemMsgActivity
 * with an index from 0 to 3. Conversation rows show the unread count, a digest and time of the
 * last message, and room details that are loaded asynchronously.
 */
package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.DateUtils;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.chat.ChatManager;
import com.calvelin.doubledate.activity.SystemMsgActivity;
import com.calvelin.doubledate.utils.SmileUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatGroupMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    /**
     * The view type depends only on position; position 0 is always the header.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Possible values of a system message's "category" attribute, used to pick its bucket in
     * classifyMessage.
     */
    public static  final String CATEGORY_DEFAULT = "default";
    public static  final String CATEGORY_INVITATION = "invitation";
    public static  final String CATEGORY_COMMENT_ACTIVITY = "commentActivity";
    public static  final String CATEGORY_REPLY_ACTIVITY = "replyActivity";
    public static  final String CATEGORY_COMMENT_DOUBLE = "commentDouble";
    public static  final String CATEGORY_REPLY_DOUBLE = "replyDouble";
    public static  final String CATEGORY_LIKE_ACTIVITY = "likeActivity";
    public static  final String CATEGORY_LIKE_DOUBLE = "likeDouble";
    public static  final String CATEGORY_CREATE_ACTIVITY = "createActivity";
    public static  final String CATEGORY_VERIFY_SCHOOL_PASS = "verifySchoolPass";
    public static  final String CATEGORY_VERIFY_SCHOOL_FAIL = "verifySchoolFail";
    public static  final String CATEGORY_ADD_PARTNER = "addPartner";
    public static  final String CATEGORY_ADD_IMPRESSION = "addImpression";
    public static  final String CATEGORY_REPLY_PHOTO = "replyPhoto";
    public static  final String CATEGORY_COMMENT_PHOTO = "commentPhoto";
    public static  final String CATEGORY_LIKE_PHOTO = "likePhoto";
    public static  final String CATEGORY_ADD_PHOTO = "addPhoto";
    public static  final String CATEGORY_COMMENT_USER = "commentUser";
    public static  final String CATEGORY_CHAT_FOUR_DELETE = "chatFourDelete";

    private static final String KEY_CATEGORY = "category";
    private static final String KEY_VERSION = "version";

    /**
     * The buckets are static, so every adapter instance shares them and each load clears and
     * refills them. Messages are inserted at index 0, so each bucket holds its messages in the
     * reverse of getAllMessages order.
     */
    public static  List<EMMessage> invitationMessages;
    public static  List<EMMessage> commentMessages;
    public static  List<EMMessage> likeMessages;
    public static  List<EMMessage> otherMessages;
    /**
     * Set only when a "superadministrator" conversation is loaded; otherwise it keeps the value
     * from an earlier load. onClick marks messages read through it.
     */
    public static EMConversation systemConversation;

    /**
     * Index 0 holds null for the header row, so each adapter position maps directly to a list
     * index.
     */
    private List<EMConversation> conversations;
    Context context;

    /**
     * Per-bucket unread totals shown on the header. They are reset only by loadConversations, so
     * the header keeps its old counts after a click until the next load.
     */
    private int invitationUnread;
    private int commentUnread;
    private int likeUnread;
    private int otherUnread;


    /**
     * The list is rebuilt in place and the RecyclerView is not notified here. Calling
     * getUserName().equals means a conversation with a null username throws.
     */
    public void loadConversations(List<EMConversation> conversations) {
        if(this.conversations == null) {
            this.conversations = new ArrayList<>();
        } else {
            this.conversations.clear();
        }
        // placeholder for the header row at position 0
        this.conversations.add(null);
        if(invitationMessages == null) {
            invitationMessages = new ArrayList<>();
        } else {
            invitationMessages.clear();

        }
        if(commentMessages == null) {
            commentMessages = new ArrayList<>();
        } else {
            commentMessages.clear();
        }
        if(likeMessages == null) {
            likeMessages = new ArrayList<>();
        } else {
            likeMessages.clear();
        }
        if (otherMessages == null) {
            otherMessages = new ArrayList<>();
        } else {
            otherMessages.clear();
        }
        invitationUnread = 0;
        commentUnread = 0;
        likeUnread = 0;
        otherUnread = 0;
        // Iterates over a copy of the caller's list.
        List<EMConversation> conversations2 = new ArrayList<>();
        conversations2.addAll(conversations);
        for(int i = 0; i < conversations2.size(); i ++) {
            EMConversation con = conversations2.get(i);
            if(con.getUserName().equals("superadministrator")) {
                systemConversation = con;
                List<EMMessage> messages = con.getAllMessages();
                for(int j = 0; j < messages.size(); j ++) {
                    EMMessage message = messages.get(j);
                    classifyMessage(message);
                }
            } else {
                this.conversations.add(con);
            }
        }
    }
    /**
     * Only text messages are sorted; messages of any other type are dropped. A missing category
     * becomes "" and a missing version becomes "0".
     */
    private void classifyMessage(EMMessage message) {
        if (message.getType() == EMMessage.Type.TXT) {
            String category;
            try {
                category = message.getStringAttribute(KEY_CATEGORY);
            } catch (EaseMobException e) {
                e.printStackTrace();
                category = "";
            }
            String version;
            try {
                version = message.getStringAttribute(KEY_VERSION);
            } catch (EaseMobException e) {
                e.printStackTrace();
                version = "0";
            }

            try {
                // The version is compared numerically. For example, "2015110101" is greater than
                // 2015102601, so the message goes to the other bucket whatever its category. "0"
                // falls through to the category switch.
                if(Long.valueOf(version) > Long.valueOf("2015102601")) {
                    otherMessages.add(0,message);
                    if (message.isUnread()) {
                        otherUnread++;
                    }
                    return;
                }
            } catch(Exception e) {
                e.printStackTrace();
                otherMessages.add(0,message);
                if (message.isUnread()) {
                    otherUnread++;
                }
                return;
            }
            // A message with an empty or missing category (and a version that did not route it to
            // other) ends up in no bucket and is not counted.
            if (!TextUtils.isEmpty(category)) {
                switch (category) {
                    case CATEGORY_INVITATION:
                        invitationMessages.add(0,message);
                        if(message.isUnread()) {
                            invitationUnread++;
                        }
                        break;
                    case CATEGORY_COMMENT_ACTIVITY:
                    case CATEGORY_REPLY_ACTIVITY:
                    case CATEGORY_COMMENT_DOUBLE:
                    case CATEGORY_REPLY_DOUBLE:
                    case CATEGORY_ADD_IMPRESSION:
                    case CATEGORY_COMMENT_PHOTO:
                    case CATEGORY_REPLY_PHOTO:
                    case CATEGORY_COMMENT_USER:
                        commentMessages.add(0,message);
                        if(message.isUnread()) {
                            commentUnread++;
                        }
                        break;
                    case CATEGORY_LIKE_ACTIVITY:
                    case CATEGORY_LIKE_DOUBLE:
                    case CATEGORY_LIKE_PHOTO:
                        likeMessages.add(0,message);
                        if(message.isUnread()) {
                            likeUnread++;
                        }
                        break;
                    case CATEGORY_CREATE_ACTIVITY:
                    case CATEGORY_ADD_PARTNER:
                    case CATEGORY_ADD_PHOTO:
                    case CATEGORY_VERIFY_SCHOOL_PASS:
                    case CATEGORY_VERIFY_SCHOOL_FAIL:
                    case CATEGORY_CHAT_FOUR_DELETE:
                    case CATEGORY_DEFAULT:
                    // Unknown categories fall through to the other bucket together with the listed
                    // ones.
                    default:
                        otherMessages.add(0,message);
                        if(message.isUnread()) {
                            otherUnread++;
                        }
                        break;
                }

            }
        }
    }
    @Override
    public void onClick(View v) {
        // Every message in the clicked bucket is marked read in the system conversation before
        // SystemMsgActivity opens. The index passed is 0 for invitations, 1 for comments, 2 for
        // likes and 3 for others.
        switch (v.getId()) {
            case R.id.chat_group_msg_invite_ll:
                for (EMMessage message:invitationMessages) {
                    systemConversation.markMessageAsRead(message.getMsgId());
                }
                SystemMsgActivity.start(context, 0);
                break;
            case R.id.chat_group_msg_comment_ll:
                for (EMMessage message:commentMessages) {
                    systemConversation.markMessageAsRead(message.getMsgId());
                }
                SystemMsgActivity.start(context, 1);
                break;
            case R.id.chat_group_msg_like_ll:
                for (EMMessage message:likeMessages) {
                    systemConversation.markMessageAsRead(message.getMsgId());
                }
                SystemMsgActivity.start(context, 2);
                break;
            case R.id.chat_group_msg_others_ll:
                for (EMMessage message:otherMessages) {
                    systemConversation.markMessageAsRead(message.getMsgId());
                }
                SystemMsgActivity.start(context, 3);
                break;
        }
    }

    public ChatGroupMsgAdapter(Context context, List<EMConversation> conversations){
        // context is assigned first because row inflation and getResString depend on it.
        this.context = context;
        loadConversations(conversations);
    }

    private String getMessageDigest(EMMessage message) {
        String digest = "";
        switch (message.getType()) {
            case LOCATION: // 位置消息
                // A received location message returns at once with the sender formatted into the
                // string. A sent one only gets the prefix.
                if (message.direct == EMMessage.Direct.RECEIVE) {
                    digest = getResString(R.string.location_recv);
                    digest = String.format(digest, message.getFrom());
                    return digest;
                } else {
                    digest = getResString(R.string.location_prefix);
                }
                break;
            case IMAGE: // 图片消息
                ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
                digest = getResString(R.string.picture);
                break;
            case VOICE:// 语音消息
                digest = getResString(R.string.voice);
                break;
            case VIDEO: // 视频消息
                digest = getResString(R.string.video);
                break;
            case TXT: // 文本消息

                    // Text flagged as a voice call gets the voice_call string in front of the
                    // message text.
                    if (!message.getBooleanAttribute(
                            "is_voice_call", false)) {
                        TextMessageBody txtBody = (TextMessageBody) message.getBody();
                        digest = txtBody.getMessage();
                    } else {
                        TextMessageBody txtBody = (TextMessageBody) message.getBody();
                        digest = getResString(R.string.voice_call) + txtBody.getMessage();
                    }
                break;
            case FILE: // 普通文件消息
                digest = getResString(R.string.file);
                break;
            // Unknown message types produce an empty digest.
            default:
                System.err.println("error, unknow type");
                return "";
        }


        return digest;
    }
    String getResString(int id) {
        return context.getResources().getString(id);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        // Both view holders take the adapter, and any type other than TYPE_HEADER gets the
        // conversation row layout.
        switch (viewType) {
            case TYPE_HEADER:
                view = LayoutInflater.from(context).inflate(R.layout.chat_group_child_message_header, parent,
                        false);
                holder = new HeaderViewHolder(this, view);
                break;
            case TYPE_ITEM:
            default:
                view = LayoutInflater.from(context).inflate(R.layout.group_chat_history, parent, false);
                holder = new ChatViewHolder(this, view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header's click listeners and badges are set again on every bind, so after
        // loadConversations and a rebind the new counts appear.
        if (position == 0) {
            LinearLayout invitation = (LinearLayout) holder.itemView.findViewById(R.id.chat_group_msg_invite_ll);
            LinearLayout comment = (LinearLayout) holder.itemView.findViewById(R.id.chat_group_msg_comment_ll);
            LinearLayout like = (LinearLayout) holder.itemView.findViewById(R.id.chat_group_msg_like_ll);
            LinearLayout other = (LinearLayout) holder.itemView.findViewById(R.id.chat_group_msg_others_ll);
            invitation.setOnClickListener(this);
            comment.setOnClickListener(this);
            like.setOnClickListener(this);
            other.setOnClickListener(this);

            ImageView invitationRIV = (ImageView) holder.itemView.findViewById(R.id.chat_group_msg_invite_right_iv);
            ImageView commentRIV = (ImageView) holder.itemView.findViewById(R.id.chat_group_msg_comment_right_iv);
            ImageView likeRIV = (ImageView) holder.itemView.findViewById(R.id.chat_group_msg_like_right_iv);
            ImageView otherRIV = (ImageView) holder.itemView.findViewById(R.id.chat_group_msg_others_right_iv);
            TextView invitationNum = (TextView) holder.itemView.findViewById(R.id.chat_group_msg_invite_num_tv);
            TextView commentNum = (TextView) holder.itemView.findViewById(R.id.chat_group_msg_comment_num_tv);
            TextView likeNum = (TextView) holder.itemView.findViewById(R.id.chat_group_msg_like_num_tv);
            TextView otherNum = (TextView) holder.itemView.findViewById(R.id.chat_group_msg_others_num_tv);
            updateBadge(invitationUnread,invitationRIV,invitationNum);
            updateBadge(commentUnread,commentRIV,commentNum);
            updateBadge(likeUnread,likeRIV,likeNum);
            updateBadge(otherUnread,otherRIV,otherNum);
        } else {
            ChatViewHolder convHolder = (ChatViewHolder) holder;
            EMConversation conv = conversations.get(position);
            String username = conv.getUserName();
            // Room details arrive asynchronously through ConversationLoadCallback, which is given
            // this row's holder.
            ChatManager.getInstance().getRoomManager().loadRoom(username, new ConversationLoadCallback(this, convHolder));
            if (conv.getUnreadMsgCount() > 0) {
                // 显示与此用户的消息未读数
                convHolder.unreadView.setText(String.valueOf(conv
                        .getUnreadMsgCount()));
                convHolder.unreadView.setVisibility(View.VISIBLE);
            } else {
                convHolder.unreadView.setVisibility(View.INVISIBLE);
            }

            if (conv.getMsgCount() != 0) {
                // 把最后一条消息的内容作为item的message内容
                convHolder.messageView.setVisibility(View.VISIBLE);
                EMMessage lastMessage = conv.getLastMessage();


                // The digest is parsed as HTML, so markup in message text is interpreted, and
                // smiley codes are then replaced with images.
                Spanned span = Html.fromHtml(getMessageDigest(lastMessage));
                convHolder.messageView.setText(SmileUtils.getSmiledText(context, span), TextView.BufferType.SPANNABLE);
                convHolder.timeView.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
            } else {
                convHolder.messageView.setVisibility(View.INVISIBLE);
            }

            holder.itemView.setOnClickListener(new ConversationClickListener(this, username, conv));
        }

    }

    private void updateBadge(int unread, ImageView right, TextView textView) {
        // Zero unread shows the arrow and hides the count; otherwise the arrow is hidden and the
        // number shown.
        if (unread == 0) {
            right.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else {
            right.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(unread));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The count includes the header placeholder, so with no conversations it is 1 and only the
        // header row is shown.
        return conversations.size();
    }
}
