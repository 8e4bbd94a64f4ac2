/*
 * Opens a chat with the photo's author and passes the photo id so the chat refers to this photo.
 * PhotoDetailCallback attaches it only when the author is not the current user.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.photo.PhotoBean;

class PhotoChatClickListener implements View.OnClickListener {
    final PhotoDetailCallback parent;
    final User user;
    final PhotoBean bean;

    PhotoChatClickListener(PhotoDetailCallback parent, User user, PhotoBean bean) {
        this.parent = parent;
        this.user = user;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        ChatActivity.startForPhoto(parent.activity, user.id, bean.id);
    }
}
