package com.calvelin.doubledate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Caches the preview row's views for FindHotChannelAdapter.
 */
class FindHotChannelViewHolder {
    final FindHotChannelAdapter adapter;
    /**
     * The arrow and the new-count badge are shown in turn, never both at once.
     */
    View arrowView;
    View dividerView;
    ImageView hotView;
    SimpleDraweeView iconView;
    LinearLayout itemLayout;
    TextView newCountView;
    TextView numberView;
    TextView titleView;

    FindHotChannelViewHolder(FindHotChannelAdapter findHotChannelAdapter) {
        this.adapter = findHotChannelAdapter;
    }
}
