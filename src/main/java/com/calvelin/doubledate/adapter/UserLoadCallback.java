/*
 * Fills a chat header from a user loaded through the cache. The user view gets the user, and the
 * avatar loads the user's picture at middle size. The info text shows the given spannable,
 * followed by a shared-interest line when AppUtils finds common tags.
 */
package com.calvelin.doubledate.adapter;

import android.text.Spannable;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.AppUtils;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.views.UserView;

class UserLoadCallback implements DataCallback<User> {

    final ChatMessageAdapter adapter;
    final UserView userView;
    final SimpleDraweeView avatarView;
    final TextView infoText;
    final Spannable spannable;

    UserLoadCallback(ChatMessageAdapter adapter, UserView userView, SimpleDraweeView avatarView, TextView infoText, Spannable spannable) {
        this.adapter = adapter;
        this.userView = userView;
        this.avatarView = avatarView;
        this.infoText = infoText;
        this.spannable = spannable;
    }

    @Override
    public void onSuccess(User data) {
        // A null user or a failed load leaves all three views as they were.
        if (data != null) {
            userView.setData(data);
            ImageLoader.loadImage(avatarView, data.picPath, ImageSize.SIZE_MIDDLE);
            String commonTag = AppUtils.getCommonInterestTags(data);
            // With no common tags the spannable is set as it is, so its spans are kept.
            if(commonTag == null) {
                infoText.setText(spannable);
            }else{
                String interest = "你们都喜欢:"+commonTag;
                // The + goes through the spannable's toString, so this text is plain characters.
                // For example, tag "x" gives the spannable's text followed by 你们都喜欢:x.
                infoText.setText(spannable + interest, TextView.BufferType.SPANNABLE);
            }

        }
    }

    @Override
    public void onFailure(Exception exception) {

    }
}
