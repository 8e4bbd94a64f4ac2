/*
 * Holds the child views of one ranking row, so UserRankAdapter looks them up once with
 * findViewById and then reuses them through the row view's tag.
 */
package com.calvelin.doubledate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class RankItemViewHolder {

    final UserRankAdapter adapter;

    RankItemViewHolder(UserRankAdapter adapter) {
        this.adapter = adapter;
    }

    View itemView;
    Space topSpace;
    Space bottomSpace;
    View divider;
    TextView rankText;
    ImageView rankIcon;
    SimpleDraweeView photo;
    TextView nameText;
    TextView likeCountText;
    TextView shareText;

}
