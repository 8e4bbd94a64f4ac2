/*
 * Untyped binder that casts its arguments and hands creation to newViewHolder and binding to
 * bindMessage, both public methods a subclass can override.
 */
package com.calvelin.doubledate.message;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.easemob.chat.EMMessage;

public class MessageBinder implements ViewHolderBinder {

    private Activity activity;

    public MessageBinder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(int type) {
        return newViewHolder(type);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder vh, Object o) {
        // The casts throw ClassCastException if the holder is not a ContentViewHolder or the item
        // is not an EMMessage.
        bindMessage((ContentViewHolder<String>) vh, (EMMessage) o);
    }

    public ContentViewHolder<String> newViewHolder(int type) {
        return null;
    }

    public void bindMessage(ContentViewHolder<String> vh, EMMessage message) {
    }
}
