/*
 * Pairs each notification kind with the layout nested into a chat row and the styler that sets its
 * text. The two comment kinds share one layout, and the two like kinds share another; within each
 * pair only the styler differs. The invite styler makes no change.
 */
package com.calvelin.doubledate.adapter;

import com.calvelin.doubledate.R;

public enum NotificationType {
    COMMENT_ACTIVITY(R.layout.message_comment_view, new CommentActivityText()),
    COMMENT_PHOTO(R.layout.message_comment_view, new CommentPhotoText()),
    LIKE_ACTIVITY(R.layout.message_like_view, new LikeActivityText()),
    LIKE_PHOTO(R.layout.message_like_view, new LikePhotoText()),
    INVITE_ACTIVITY(R.layout.message_invite_view, new InviteActivityText());

    private int layoutRes;
    private ViewStyler binder;

    private NotificationType(int layoutRes, ViewStyler binder) {
        this.layoutRes = layoutRes;
        this.binder = binder;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public ViewStyler getBinder() {
        return binder;
    }
}
