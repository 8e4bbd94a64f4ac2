/*
 * Shows the messages of one chat conversation as system notifications, newest first. getCount
 * rereads the conversation's message count into msgCount, and getMessageAt maps list positions to
 * message indexes from that cached count. getView reads string attributes from each message
 * (category, version, uri, nickname, pic_path, detail_img, detail_title, user_id). A version above
 * a fixed threshold, or one that cannot be parsed, turns the row into a fixed "unsupported" row.
 * Otherwise the category and attributes decide the content area, the extra detail area and the
 * click listener. Listener objects receive this adapter, and showCommentDialog builds a two-button
 * DDAlertDialog.
 */
package com.calvelin.doubledate.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.DateUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.activity.DDAlertDialog;
import com.calvelin.doubledate.blacklist.ChatHelper;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.SmileUtils;

import java.util.Date;

public class SystemMsgAdapter extends BaseAdapter {
    Activity activity;
    /**
     * Looked up once in the constructor through ChatHelper.getConversation2; refresh does not
     * replace it.
     */
    private EMConversation conversation; // 当前对话
    /**
     * Cached by getCount and used by getMessageAt, so getMessageAt gives correct indexes only
     * after getCount has run for the current data.
     */
    private int msgCount;

    public SystemMsgAdapter(Activity activity, String username) {
        this.activity = activity;
        this.conversation = ChatHelper.getConversation2(username);
    }
    /**
     * Optional; when set, its onCancel runs during getView each time an invite row for a
     * non-contact is bound.
     */
    private CancelCallback callback;
    public void setCallback(CancelCallback callback) {
        this.callback = callback;
    }
    public void refresh() {
        // Triggers a new getCount, which rereads the message count from the conversation.
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        msgCount = conversation.getMsgCount();
        return msgCount;
    }

    public EMMessage getMessageAt(int position) {
        // Reverses the order so position 0 is the newest message; with 10 messages, position 0
        // reads index 9 and position 9 reads index 0.
        return conversation.getMessage(msgCount - position - 1);
    }

    @Override
    public Object getItem(int position) {
        return getMessageAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SystemMsgViewHolder holder;
        if (convertView != null) {
            holder = (SystemMsgViewHolder) convertView.getTag();
        } else {
                holder = new SystemMsgViewHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_system_msg, parent, false);

                holder.itemView = (LinearLayout) convertView.findViewById(R.id.item_view);
                holder.photoView = (SimpleDraweeView) convertView.findViewById(R.id.photo);
                holder.nameView = (TextView) convertView.findViewById(R.id.name);
                holder.contentView = (TextView) convertView.findViewById(R.id.content);
                holder.likeIcon = (ImageView) convertView.findViewById(R.id.like_iv);
                holder.timeView = (TextView) convertView.findViewById(R.id.time);
                holder.picView = (SimpleDraweeView) convertView.findViewById(R.id.pic);
                holder.categoryTitleView = (TextView) convertView.findViewById(R.id.category_title);
                holder.agreeButton = (TextView) convertView.findViewById(R.id.agree_btn);
                holder.agreedView = (TextView) convertView.findViewById(R.id.agreed_tv);

                convertView.setTag(holder);
        }
        final EMMessage message = getMessageAt(position);

        String category;
        // A missing attribute throws, and the category becomes "error", which matches none of the
        // categories checked below.
        try {
            category = message.getStringAttribute("category");
        } catch (EaseMobException e1) {
            e1.printStackTrace();
            category = "error";
        }

        // An empty category is also turned into "error", so later equals calls always have a
        // non-empty value.
        String category2 = TextUtils.isEmpty(category) ? "error" : category;

        String v;
        try {
            v = message.getStringAttribute("version");
        } catch (EaseMobException e1) {
            e1.printStackTrace();
            v = "0";
        }
        // A missing or empty version is treated as "0", which passes the check below.
        String version = TextUtils.isEmpty(v) ? "0" : v;

        String category3;

        // Any version numerically greater than the constant marks the message unsupported. "0"
        // passes, while a non-numeric value such as "abc" makes Long.valueOf throw and is also
        // treated as unsupported.
        boolean isVersionNotSupport = false;
        try {
            Long version_current = Long.valueOf(version);
            Long version_new = Long.valueOf("2016040701");
            if (version_current > version_new) {
                isVersionNotSupport = true;
                category3 = "error";
            } else {
                category3 = category2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            category3 = "error";
            isVersionNotSupport = true;
        }

        String detailUrl = "";
        String nickname = "";
        String picPath = "";
        String detailImgUrl = "";
        String detailTitle = "";
        String userId = "";

        // The unsupported row shows fixed texts and icon, hides every optional view including the
        // time, and still gets a click listener.
        if (isVersionNotSupport) {
            ImageLoader.displayResource(holder.photoView, R.drawable.msg_verify_school_fail);
            holder.nameView.setText("\u7cfb\u7edf\u7ba1\u7406\u5458");
            holder.contentView.setText("\u8be5\u7248\u672c\u6682\u4e0d\u652f\u6301\u6b64\u7c7b\u6d88\u606f\uff0c\u8bf7\u5347\u7ea7");
            holder.contentView.setVisibility(View.VISIBLE);
            holder.likeIcon.setVisibility(View.GONE);
            holder.agreeButton.setVisibility(View.GONE);
            holder.agreedView.setVisibility(View.GONE);
            holder.categoryTitleView.setVisibility(View.GONE);
            holder.picView.setVisibility(View.GONE);
            holder.timeView.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(new SystemMsgWebClickListener(this));
        } else {

            // Each attribute is read in its own try, so one missing key leaves only that value at
            // its empty default; only the uri failure is logged.
            try {
                String tmp = message.getStringAttribute("uri");
                detailUrl = tmp;
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String tmp = message.getStringAttribute("nickname");
                nickname = tmp;
            } catch (Exception e) {
            }

            try {
                String tmp = message.getStringAttribute("pic_path");
                picPath = tmp;
            } catch (Exception e) {
            }

            try {
                String tmp = message.getStringAttribute("detail_img");
                detailImgUrl = tmp;
            } catch (Exception e) {
            }

            try {
                String tmp = message.getStringAttribute("detail_title");
                detailTitle = tmp;
            } catch (Exception e) {
            }

            try {
                String tmp = message.getStringAttribute("user_id");
                userId = tmp;
            } catch (Exception e) {
            }

            boolean isLike = false;
            // Both like categories hide the text content and show the like icon instead.
            if (category3.equals("like_activity") || category3.equals("like_photo")) {
                isLike = true;
            }

            if (!TextUtils.isEmpty(picPath)) {
                ImageLoader.displayImage(holder.photoView, picPath, ImageSize.SIZE_LITTLE);
            } else {
                ImageLoader.displayResource(holder.photoView, R.drawable.msg_default_icon);
            }

            holder.nameView.setText(nickname);

            if (isLike) {
                holder.contentView.setVisibility(View.GONE);
                holder.likeIcon.setVisibility(View.VISIBLE);
            } else {
                holder.contentView.setVisibility(View.VISIBLE);
                holder.likeIcon.setVisibility(View.GONE);
                // The body is cast to TextMessageBody, parsed as HTML, then passed through
                // SmileUtils before display.
                Spanned span = Html.fromHtml(((TextMessageBody) message.getBody()).getMessage());
                holder.contentView.setText(SmileUtils.getSmiledText(activity, span));
            }

            holder.timeView.setText(DateUtils.getTimestampString(
                    new Date(message.getMsgTime())));

            // The detail area follows a strict priority: title, then image, then the poke icon,
            // then the invite buttons. A message with both detail_title and detail_img shows only
            // the title.
            if (!TextUtils.isEmpty(detailTitle)) {
                holder.categoryTitleView.setText(detailTitle);
                holder.categoryTitleView.setVisibility(View.VISIBLE);
                holder.picView.setVisibility(View.GONE);
                holder.agreeButton.setVisibility(View.GONE);
                holder.agreedView.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(detailImgUrl)) {
                ImageLoader.displayImage(holder.picView, detailImgUrl, ImageSize.SIZE_MIDDLE);
                holder.categoryTitleView.setVisibility(View.GONE);
                holder.picView.setVisibility(View.VISIBLE);
                holder.agreeButton.setVisibility(View.GONE);
                holder.agreedView.setVisibility(View.GONE);
            } else if (category3.equals("poke")) {
                holder.categoryTitleView.setVisibility(View.GONE);
                holder.picView.setVisibility(View.VISIBLE);
                holder.agreeButton.setVisibility(View.GONE);
                holder.agreedView.setVisibility(View.GONE);
                ImageLoader.displayResource(holder.picView, R.drawable.icon_poke_msg);
            } else if (category3.equals("invite_partner")) {
                // An invite from someone already in the contact cache shows the agreed label;
                // otherwise the agree button is shown and wired to this user id.
                if (CacheUtils.isContact(userId)) {
                    holder.categoryTitleView.setVisibility(View.GONE);
                    holder.picView.setVisibility(View.GONE);
                    holder.agreeButton.setVisibility(View.GONE);
                    holder.agreedView.setVisibility(View.VISIBLE);
                } else {
                    holder.categoryTitleView.setVisibility(View.GONE);
                    holder.picView.setVisibility(View.GONE);
                    holder.agreeButton.setVisibility(View.VISIBLE);
                    holder.agreedView.setVisibility(View.GONE);
                    holder.agreeButton.setOnClickListener(new SystemMsgAgreeClickListener(this, userId, holder));
                    // This runs on every bind of such a row, so scrolling the row back into view
                    // calls onCancel again.
                    if (callback != null) {
                        callback.onCancel();
                    }
                }

            } else {
                holder.categoryTitleView.setVisibility(View.GONE);
                holder.picView.setVisibility(View.GONE);
                holder.agreeButton.setVisibility(View.GONE);
                holder.agreedView.setVisibility(View.GONE);
            }

            // The click target follows a priority: the school verification category first, then a
            // non-empty uri. Otherwise the listener is cleared so a recycled row does not keep an
            // old one.
            if (category3.equals("verify_school_pass")) {
                holder.itemView.setOnClickListener(new SystemMsgMainClickListener(this));
            } else if (!TextUtils.isEmpty(detailUrl)) {
                holder.itemView.setOnClickListener(new SystemMsgLinkClickListener(this, detailUrl));
            } else {
                holder.itemView.setOnClickListener(null);
            }
        }
        return convertView;
    }

    /**
     * 给人评分预约警告框
     *
     * @param userId
     */
    void showCommentDialog(String userId) {
        // A null or empty id opens no dialog.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        DDAlertDialog alertDialog = new DDAlertDialog(activity);
        alertDialog.setListener(new SystemMsgCommentDialogListener(this, alertDialog, userId));
        alertDialog.setTitleText("\u8bc4\u4ef7\u73a9\u4f34");
        alertDialog.setContentText("\u73a9\u4f34\u6dfb\u52a0\u6210\u529f\uff01\u6309\u7167\u60ef\u4f8b\uff0c\u4f60\u9700\u8981\u7ed9Ta\u6765\u53e5\u8bc4\u4ef7\u54e6\uff01");
        alertDialog.setButtonTexts("\u53d6\u6d88", "\u53bb\u8bc4\u4ef7");
        alertDialog.show();
    }
}
