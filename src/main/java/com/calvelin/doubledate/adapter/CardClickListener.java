package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.ActivityInfoActivity;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;

/**
 * Opens an activity's page; from the comment button it opens with the comment box, scrolled to
 * the comments. The list position goes along so the page can report back which row it was.
 */
class CardClickListener implements View.OnClickListener {
    /**
     * Request code passed to startForResult, so the caller's result handling can pick out this
     * page's reply by 1001.
     */
    static final int REQUEST_ACTIVITY_INFO = 1001;

    final HomeLoadImageAdapter adapter;
    final HomeActivity activity;
    final int position;
    final boolean toComments;

    CardClickListener(HomeLoadImageAdapter adapter, HomeActivity activity, int position) {
        // The three-argument form opens the page without the comment box.
        this(adapter, activity, position, false);
    }

    CardClickListener(HomeLoadImageAdapter adapter, HomeActivity activity, int position, boolean toComments) {
        this.adapter = adapter;
        this.activity = activity;
        this.position = position;
        this.toComments = toComments;
    }

    @Override
    public void onClick(View view) {
        // toComments fills both the first and the last flag, and the second is always false. The
        // comment button thus passes true, false, position, true; a plain card passes false,
        // false, position, false.
        ActivityInfoActivity.startForResult(adapter.context, activity.id, toComments, false, position, toComments,
                REQUEST_ACTIVITY_INFO);
    }
}
