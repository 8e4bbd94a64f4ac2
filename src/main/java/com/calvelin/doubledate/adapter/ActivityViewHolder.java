/*
 * Holds the views of one activity card as package-visible fields, with no logic of its own.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.views.ActivityInfoView;
import com.calvelin.doubledate.views.DoubleView;
import com.calvelin.doubledate.views.like.CardLikeView;

class ActivityViewHolder {
    LinearLayout headLayout;
    LinearLayout bottomLayout;
    TextView titleView;
    TextView subtitleView;
    TextView timeView;
    TextView statusView;
    ImageView shareImage;
    ImageView moreImage;
    DoubleView doubleView;
    ImageView coverImage;
    /**
     * Typed to HomeActivity, so the like view acts on the same item the card shows.
     */
    CardLikeView<HomeActivity> likeView;
    ActivityInfoView infoView;
    /**
     * browseLayout and commentView are plain Views, separate from the count TextViews that pair
     * with them.
     */
    View browseLayout;
    View commentView;
    TextView browseCountView;
    TextView commentCountView;
}
