// Stand-in replacement of the Easemob SDK class com.easemob.chat.MessageBody for this build.
package com.easemob.chat;

import android.os.Parcelable;

public abstract class MessageBody implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
