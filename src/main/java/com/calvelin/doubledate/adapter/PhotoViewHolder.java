/*
 * Holds the views of one photo card as package-visible fields, with no logic of their own.
 */
package com.calvelin.doubledate.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.views.UserView;
import com.calvelin.doubledate.views.like.CardLikeView;

class PhotoViewHolder {
    LinearLayout headLayout;
    LinearLayout bottomLayout;
    TextView titleView;
    TextView dateView;
    TextView placeView;
    TextView timeView;
    TextView statusView;
    ImageView shareImage;
    ImageView moreImage;
    UserView userView;
    /**
     * A Fresco SimpleDraweeView, which PhotoCoverClickListener passes to the adapter when sharing.
     */
    SimpleDraweeView coverImage;
    ImageView badgeImage;
    /**
     * Typed to PhotoBean, so likes act on the photo this card shows.
     */
    CardLikeView<PhotoBean> likeView;
}
