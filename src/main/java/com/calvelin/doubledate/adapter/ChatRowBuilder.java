/*
 * Builds the View for a chat message that carries a notification. The message's direction picks a
 * base row layout and its text colors. Its string attribute under TYPE_KEY picks a nested layout
 * and label. inflateMessageRow maps the message onto a MessageDirection and a NotificationType,
 * then inflateRow inflates the base row, nests the notification layout into its content_container,
 * and runs the direction style before the notification text. When either value is not matched, the
 * result is null instead of a row.
 */
package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.R;

public class ChatRowBuilder {

    /**
     * Attribute keys for chat messages; of these, only TYPE_KEY is read in this class.
     */
    public static final String TYPE_KEY = "item_type";
    public static final String ID_KEY = "item_id";
    public static final String URI_KEY = "uri";
    public static final String CONTENT_KEY = "content";
    public static final String DATA_KEY = "data";

    /**
     * Accepted values of the TYPE_KEY attribute; inflateMessageRow maps each one onto one
     * NotificationType.
     */
    public static final String COMMENT_ACTIVITY_TYPE = "comment_activity";
    public static final String COMMENT_PHOTO_TYPE = "comment_photo";
    public static final String LIKE_ACTIVITY_TYPE = "like_activity";
    public static final String LIKE_PHOTO_TYPE = "like_photo";
    public static final String INVITE_ACTIVITY_TYPE = "invite_activity";

    public static View inflateRow(MessageDirection direction,
                                  NotificationType notificationType, Context context) {
        View row = null;
        // Any null argument gives null. The direction layout must contain content_container,
        // because its lookup result is used without a check.
        if (direction != null && notificationType != null && context != null) {
            int directionLayout = direction.getLayoutRes();
            int notificationLayout = notificationType.getLayoutRes();

            row = View.inflate(context, directionLayout, null);
            ViewGroup layout = (ViewGroup) row.findViewById(R.id.content_container);
            layout.addView(View.inflate(context, notificationLayout, null));

            // Both stylers search the whole row, so they reach views in the base layout and in the
            // nested layout alike.
            direction.getStyler().applyStyle(row);
            notificationType.getBinder().applyStyle(row);
        }
        return row;
    }

    /**
     * 根据消息中的属性创建View
     */
    public static View inflateMessageRow(EMMessage message, Context context) {
        MessageDirection direction = null;

        if (message.direct == EMMessage.Direct.SEND) {
            direction = MessageDirection.SEND;
        } else if (message.direct == EMMessage.Direct.RECEIVE) {
            direction = MessageDirection.RECEIVE;
        }

        NotificationType type = null;
        // A missing attribute gives "", which matches no case, so null is returned; an unknown
        // value does the same. For example, "like_photo" on a received message gives RECEIVE with
        // LIKE_PHOTO.
        String item_type = message.getStringAttribute(TYPE_KEY, "");

        if (!TextUtils.isEmpty(item_type)) {
            switch (item_type) {
                case COMMENT_ACTIVITY_TYPE:
                    type = NotificationType.COMMENT_ACTIVITY;
                    break;

                case COMMENT_PHOTO_TYPE:
                    type = NotificationType.COMMENT_PHOTO;
                    break;

                case LIKE_ACTIVITY_TYPE:
                    type = NotificationType.LIKE_ACTIVITY;
                    break;

                case LIKE_PHOTO_TYPE:
                    type = NotificationType.LIKE_PHOTO;
                    break;

                case INVITE_ACTIVITY_TYPE:
                    type = NotificationType.INVITE_ACTIVITY;
                    break;

                default:
                    break;
            }
        }


        View row = null;
        if (direction != null && type != null) {
            row = inflateRow(direction, type, context);
        }

        return row;
    }

}
