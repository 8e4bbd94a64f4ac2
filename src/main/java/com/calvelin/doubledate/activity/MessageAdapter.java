/*
 * Drives the message tab's RecyclerView. Row 0 is a fixed header with shortcuts and unread badges
 * for the activity-notice and comment/like conversations, and each later row shows
 * fragment.allMessages at position minus one. Each MessageBean maps to a view type: tab rows for
 * the system and new-partner conversations, single and group chat rows that share one layout, or
 * an empty placeholder. A single chat row gets its avatar, unread dot, last-message summary and
 * time from the chat SDK conversation, while a group row is filled through the group cache. A long
 * press offers deletion through showDeleteDialog.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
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
import com.easemob.util.DateUtils;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.MessageBean;
import com.calvelin.doubledate.blacklist.ChatHelper;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.utils.SmileUtils;

import java.util.Date;

class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * These are adapter view types. getItemViewType maps the MessageBean type constants onto them,
     * so the two sets of numbers need not match.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_SINGLE_CHAT = 1;
    private static final int TYPE_GROUP_CHAT = 2;
    private static final int TYPE_TAB = 3;
    private static final int TYPE_EMPTY = 4;
    /**
     * Starts from whatever ChatHelper holds under this name; the constructor replaces null with an
     * empty placeholder.
     */
    private EMConversation activityConversation = ChatHelper.getConversation2("message_activity");
    private EMConversation likeConversation;

    final MessageFragment fragment;

    public MessageAdapter(final MessageFragment fragment) {
        this.fragment = fragment;

        // The placeholder keeps the name "message_activity", so updateUnreadBadge can still look
        // the conversation up by name and never receives null.
        if (activityConversation == null) {
            activityConversation = new EMConversation("message_activity");
        }
        // Same fallback as for the activity conversation, under the name "message_like".
        likeConversation = ChatHelper.getConversation2("message_like");
        if (likeConversation == null) {
            likeConversation = new EMConversation("message_like");
        }
    }

    // 第0项是列表头，消息从第1项开始
    public MessageBean getBean(int position) {
        // Position 3 reads allMessages[2]. Position 0 must not be passed here, because it would
        // index -1.
        return fragment.allMessages.get(position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER; // header
        }
        // A null bean or an unrecognised MessageBean type falls through to TYPE_EMPTY, which gets
        // a bare View and is skipped during bind.
        int viewType = TYPE_EMPTY;
        MessageBean messageBean = fragment.allMessages.get(position - 1);
        if (messageBean != null) {
            int type = messageBean.type;
            if (type == MessageBean.MESSAGE_TYPE_TAB) {
                viewType = TYPE_TAB;
            } else if (type == MessageBean.MESSAGE_TYPE_SINGLE_CHAT) {
                viewType = TYPE_SINGLE_CHAT;
            } else if (type == MessageBean.MESSAGE_TYPE_CHAT_GROUP) {
                viewType = TYPE_GROUP_CHAT;
            }
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Single and group chats share item_msg_chat and ConversationViewHolder, so one holder can
        // be recycled between the two kinds of row.
        switch (viewType) {
            case TYPE_HEADER: {
                holder = new MessageHeaderViewHolder(this, LayoutInflater.from(fragment.getActivity()).inflate(R.layout.chat_group_child_message_header, parent, false));
                break;
            }
            case TYPE_SINGLE_CHAT:
            case TYPE_GROUP_CHAT: {
                View itemView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_msg_chat, parent, false);
                holder = new ConversationViewHolder(this, itemView);
                break;
            }
            case TYPE_TAB: {
                View itemView2 = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_msg_tab, parent, false);
                holder = new MessageTabViewHolder(this, itemView2);
                break;
            }
            default:
                // A plain View with no layout makes TYPE_EMPTY rows take no visible content.
                holder = new ListItemViewHolder(this, new View(fragment.getActivity()));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageBean bean;
        // The type is recomputed from the position instead of read from the holder; it matches
        // because both calls index the same allMessages.
        switch (getItemViewType(position)) {
            case TYPE_HEADER: {
                LinearLayout layout_partner = (LinearLayout) holder.itemView.findViewById(R.id.partner_ll);
                LinearLayout layout_massage_activity = (LinearLayout) holder.itemView.findViewById(R.id.msg_activity_notify_ll);
                LinearLayout layout_comment_like = (LinearLayout) holder.itemView.findViewById(R.id.msg_comment_like_ll);
                // The adapter itself handles these clicks; onClick tells the three rows apart by
                // view id. The listeners are set again on every bind of the header.
                layout_partner.setOnClickListener(this);
                layout_massage_activity.setOnClickListener(this);
                layout_comment_like.setOnClickListener(this);

                ImageView iv_massage_activity_arrow = (ImageView) holder.itemView.findViewById(R.id.msg_activity_notify_right_iv);
                ImageView iv_like_arrow = (ImageView) holder.itemView.findViewById(R.id.msg_comment_like_right_iv);
                TextView iv_massage_activity_num = (TextView) holder.itemView.findViewById(R.id.msg_activity_notify_num_tv);
                TextView iv_like_num = (TextView) holder.itemView.findViewById(R.id.msg_comment_like_num_tv);

                // Only the names of these two conversations matter, because updateUnreadBadge
                // fetches the current conversation again by name.
                updateUnreadBadge(activityConversation, iv_massage_activity_arrow, iv_massage_activity_num);
                updateUnreadBadge(likeConversation, iv_like_arrow, iv_like_num);
                break;
            }
            case TYPE_SINGLE_CHAT:
            case TYPE_GROUP_CHAT:
                final ConversationViewHolder conversationViewHolder = (ConversationViewHolder) holder;
                bean = getBean(position);
                if (bean != null) {
                    // The listener captures this bean and holder and replaces any listener left
                    // from a previous bind of the recycled row.
                    conversationViewHolder.itemView.setOnLongClickListener(new ConversationLongClickListener(this, bean, conversationViewHolder));

                    int type = bean.type;
                    if (type == MessageBean.MESSAGE_TYPE_SINGLE_CHAT) {
                        // Hides every group-only or badge view first, because this holder may last
                        // have shown a group chat with some of them visible.
                        conversationViewHolder.atMeView.setVisibility(View.GONE);
                        conversationViewHolder.fourPhotoLayout.setVisibility(View.GONE);
                        conversationViewHolder.avatar.setVisibility(View.VISIBLE);
                        conversationViewHolder.officialAvatar.setVisibility(View.GONE);
                        conversationViewHolder.redPoint.setVisibility(View.GONE);
                        conversationViewHolder.unreadRedPoint.setVisibility(View.GONE);
                        conversationViewHolder.muteIcon.setVisibility(View.GONE);
                        conversationViewHolder.muteNumView.setVisibility(View.GONE);

                        EMConversation conversation = bean.conversation;
                        String id = conversation.getUserName();
                        // Looks the user up in the user cache by the conversation's user name. The
                        // callback gets this holder so the result lands on this row.
                        CacheManager.getInstance().getUserCache().load(id, new UserAvatarCallback(this, conversationViewHolder));

                        // 显示消息未读数
                        if (conversation.getUnreadMsgCount() > 0) {// 显示与此用户的消息未读数
                            conversationViewHolder.unreadRedPoint.setVisibility(View.VISIBLE);
                        } else {
                            // INVISIBLE rather than GONE keeps the dot's space, so the row layout
                            // does not shift between read and unread.
                            conversationViewHolder.unreadRedPoint.setVisibility(View.INVISIBLE);
                        }

                        // A conversation with no messages shows no summary, and timeView keeps
                        // whatever text it had.
                        if (conversation.getMsgCount() != 0) {
                            conversationViewHolder.messageView.setVisibility(View.VISIBLE);
                            // 把最后一条消息的内容作为item的message内容
                            EMMessage lastMessage = conversation.getLastMessage();
                            String descMessage = describeMessage(lastMessage);
                            // The summary is parsed as HTML and then scanned for emoji by
                            // SmileUtils. Markup inside message text is therefore rendered, not
                            // shown literally.
                            Spanned span = Html.fromHtml(descMessage);
                            conversationViewHolder.messageView.setText(SmileUtils.getSmiledText(fragment.getActivity(), span), TextView.BufferType.SPANNABLE);

                            conversationViewHolder.timeView.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
                        } else {
                            conversationViewHolder.messageView.setVisibility(View.INVISIBLE);
                        }
                        // Clicks carry only the user name id of the conversation.
                        conversationViewHolder.itemView.setOnClickListener(new ChatOpenClickListener(this, id));
                    } else if (type == MessageBean.MESSAGE_TYPE_CHAT_GROUP) {
                        // Group rows get only the long-click listener and this cache load here. No
                        // load starts when gid is null.
                        if (bean.gid != null) {
                            CacheManager.getInstance().getChatGroupCache().load(bean.gid, new ChatGroupCallback(this, bean, conversationViewHolder));
                        }
                    }
                }
                break;
            case TYPE_TAB: // 消息列表：系统消息
                MessageTabViewHolder messageTabViewHolder = (MessageTabViewHolder) holder;
                bean = getBean(position);
                // Only the "message_system" and "message_partner" conversations get an icon, title
                // and badge. Any other name leaves the recycled row's icon and title as they were.
                if (bean.conversation.getUserName().equals("message_system")) {
                    messageTabViewHolder.iconView.setImageResource(R.drawable.msg_system);
                    messageTabViewHolder.titleView.setText("系统消息");
                    updateUnreadBadge(bean.conversation, messageTabViewHolder.arrowView, messageTabViewHolder.numView);
                } else if (bean.conversation.getUserName().equals("message_partner")) {
                    messageTabViewHolder.iconView.setImageResource(R.drawable.msg_new_partner);
                    messageTabViewHolder.titleView.setText("新玩伴提醒");
                    updateUnreadBadge(bean.conversation, messageTabViewHolder.arrowView, messageTabViewHolder.numView);
                }
                // Every tab row gets the click listener, whatever its conversation name.
                messageTabViewHolder.itemView.setOnClickListener(new SystemMessageClickListener(this, bean));
                break;
            default:
                break;
        }
    }

    /**
     * Offers a one-item "delete" menu for a conversation row. The id passed to
     * DeleteConversationListener is the conversation's user name when a conversation exists,
     * otherwise the group id.
     */
    void showDeleteDialog(final MessageBean bean, final ConversationViewHolder holder) {

        if (bean != null) {
            String conversationId = null;
            if (bean.conversation != null) {
                conversationId = bean.conversation.getUserName();
            } else if (!TextUtils.isEmpty(bean.gid)) {
                conversationId = bean.gid;
            }
            // If both sources give null or empty, no dialog is shown.
            if (!TextUtils.isEmpty(conversationId)) {
                new android.app.AlertDialog.Builder(fragment.getActivity())
                        .setItems(new String[]{"删除"}, new DeleteConversationListener(this, conversationId, holder)).create().show();
            }
        }
    }

    /**
     * Shows either the arrow or the unread count, never both. With 3 unread the arrow is hidden
     * and the text reads "3". With none, or when ChatHelper has no conversation under that name,
     * the arrow shows and the count is hidden.
     */
    private void updateUnreadBadge(EMConversation conversation, ImageView iv, TextView tv) {
        // The conversation passed in is used only for its name; the count always comes from the
        // fetch by name, so placeholder objects still reflect current data.
        EMConversation conversation2 = ChatHelper.getConversation2(conversation.getUserName());
        int unreadMsgCount = 0;
        if (conversation2 != null) {
            unreadMsgCount = conversation2.getUnreadMsgCount();
        }
        if (unreadMsgCount == 0) {
            iv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            tv.setText(String.valueOf(unreadMsgCount));
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty allMessages still returns 1.
        return fragment.allMessages.size() + 1;
    }

    @Override
    public void onClick(View v) {
        // Each shortcut sends its analytics event before navigating. The activity-notice row
        // passes 0 and the comment/like row passes 1 to the same SystemMsgActivity.start.
        switch (v.getId()) {
            case R.id.partner_ll:
                new UmengEventV2("message_mycp_click").send();
                Intent intent = new Intent(fragment.getActivity(), MyDoublesActivity.class);
                fragment.startActivity(intent);
                break;
            case R.id.msg_activity_notify_ll:
                new UmengEventV2("message_activity_click").send();
                SystemMsgActivity.start(fragment.getActivity(), 0);
                break;
            case R.id.msg_comment_like_ll:
                new UmengEventV2("message_pock_click").send();
                SystemMsgActivity.start(fragment.getActivity(), 1);
                break;
        }

    }

    // 会话列表中显示的最后一条消息摘要
    String describeMessage(EMMessage message) {
        // Types not handled below return this empty string, after an error line is printed.
        String ctrlMessage = "";
        switch (message.getType()) {
            case LOCATION:
                // Received locations are formatted with the sender's id; sent ones use a fixed
                // prefix string.
                ctrlMessage = (message.direct == EMMessage.Direct.RECEIVE) ? (String.format(getString(R.string.location_recv), message.getFrom())) : getString(R.string.location_prefix);
                break;
            case IMAGE:
                ImageMessageBody imgBody = (ImageMessageBody) message.getBody();
                ctrlMessage = getString(R.string.picture);
                break;
            case VOICE:
                ctrlMessage = getString(R.string.voice);
                break;
            case VIDEO:
                ctrlMessage = getString(R.string.video);
                break;
            case TXT:
                // A text message flagged as a voice call is shown as the voice-call label followed
                // by its body text.
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    ctrlMessage = getString(R.string.voice_call) + txtBody.getMessage();
                } else {
                    // The "content" attribute takes priority; the body text is used only when that
                    // attribute is missing or empty.
                    ctrlMessage = (String) message.getStringAttribute("content", "");
                    if (TextUtils.isEmpty(ctrlMessage)) {
                        TextMessageBody txtBody = (TextMessageBody) message.getBody();
                        ctrlMessage = txtBody.getMessage();
                    }
                }
                break;
            case FILE:
                ctrlMessage = getString(R.string.file);
                break;
            default:
                System.err.println("error, unknow type");
        }
        return ctrlMessage;
    }

    private void loadConversation(final ConversationViewHolder holder, final String id) {
        new ConversationLoader(this, id, holder).start();
    }

    /**
     * Requires the fragment to be attached, because the resources come through
     * fragment.getActivity().
     */
    String getString(int resId) {
        return fragment.getActivity().getResources().getString(resId);
    }

}
