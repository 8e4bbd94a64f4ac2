package com.calvelin.doubledate.views;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.DateUtils2;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

/**
 * Binds one Comment into child views that may or may not exist in the inflated layout; every child
 * lookup is null-checked, so a layout may omit any of them.
 */
public class CommentView extends BaseModelView<Comment> {

    public CommentView(Context context) {
        super(context);
    }

    public CommentView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public CommentView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    @Override
    public void setData(Comment data) {
        // A null comment hides the whole view; a non-null one makes it visible again.
        if (data == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            SimpleDraweeView headView = (SimpleDraweeView) findViewById(R.id.head);
            TextView nameView = (TextView) findViewById(R.id.name);
            TextView timeView = (TextView) findViewById(R.id.time);

            TextView contentView = (TextView) findViewById(R.id.content);
            TextView toUserView = (TextView) findViewById(R.id.to_user);
            // Avatar and nickname are cleared when the comment has no user.
            if (headView != null && data.user() != null) {
                ImageLoader.display(headView, data.user().picPath, ImageSize.SIZE_LITTLE);
            } else if (headView != null) {
                headView.setImageURI((Uri) null);
            }
            if (nameView != null && data.user() != null) {
                nameView.setText(data.user().nickname);
            } else if (nameView != null) {
                nameView.setText("");
            }

            // An empty createdAt clears the time text; a non-empty value is parsed and
            // shown relative to the current clock.
            if (timeView != null && !TextUtils.isEmpty(data.createdAt)) {
                timeView.setText(DateUtils2.formatRelativeTime(DateUtils2.parseDateTime(data.createdAt).getTime(), System.currentTimeMillis()));
            } else if (timeView != null) {
                timeView.setText("");
            }
            if (contentView != null) {
                contentView.setText(data.content);
            }
            if (toUserView != null) {
                // The reply target is looked up in the user cache by itemId; on a cache miss the
                // text is cleared.
                User user = CacheUtils.getUser(data.itemId);
                if (user != null) {
                    toUserView.setText(user.nickname);
                } else {
                    toUserView.setText("");
                }
            }
        }
    }
}
