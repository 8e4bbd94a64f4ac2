/*
 * Keeps the views of one photo row, from the author and time to the like, view-count and comment
 * parts, so the adapter can cheaply rebind a recycled row.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelin.doubledate.views.UserView;
import com.calvelin.doubledate.views.like.BaseLikeView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views of one photo row of the photo list.
 */
class PhotoHolder {
    View itemView;
    UserView userView;
    TextView time;
    SimpleDraweeView photo;
    TextView contentText;
    BaseLikeView like;
    LinearLayout browseLl;
    TextView browseCount;
    LinearLayout comment;
    TextView commentCount;
}
