/*
 * Serves two lists with one class. The first constructor fills only the activity-card fields and
 * the second fills only the timeline fields, so each mode must be driven only through its own
 * callbacks, because the other mode's fields are null. Activity mode reacts to the like view's
 * success callbacks. Timeline mode is a click handler that calls the server itself and changes the
 * photo only after the server answers.
 */
package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.ToastUtils;
import com.calvelin.doubledate.views.like.LikeListener;

/**
 * Likes in the activity and timeline lists.
 * <p>
 * For an activity card it follows the card's like view: once the server confirmed a like or
 * unlike, the cached activity's count is updated and the list redrawn.
 * <p>
 * For a photo of the timeline it is the like button: it likes the photo, then marks it liked for
 * this user ("&lt;uid&gt;_&lt;photo id&gt;_liked"), counts it and redraws the list.
 */
class LikeClickListener implements LikeListener, View.OnClickListener {
    final HomeLoadImageAdapter homeAdapter;
    final HomeActivity activity;

    final DoubleTimeLineAdapter timeLineAdapter;
    final PhotoBean photo;
    final TimeLineHolder holder;

    LikeClickListener(HomeLoadImageAdapter adapter, HomeActivity activity) {
        this.homeAdapter = adapter;
        this.activity = activity;
        this.timeLineAdapter = null;
        this.photo = null;
        this.holder = null;
    }

    LikeClickListener(DoubleTimeLineAdapter adapter, PhotoBean photo, TimeLineHolder holder) {
        this.homeAdapter = null;
        this.activity = null;
        this.timeLineAdapter = adapter;
        this.photo = photo;
        this.holder = holder;
    }

    @Override
    public void onLikeStart() {
    }

    @Override
    public void onUnlikeStart() {
    }

    @Override
    public void onLikeSucceeded() {
        updateActivityCount(1);
    }

    @Override
    public void onUnlikeSucceeded() {
        updateActivityCount(-1);
    }

    private void updateActivityCount(int delta) {
        // The count never drops below zero: an unlike at likeNum 0 gives max(0, -1) = 0, and a
        // like at 4 gives 5.
        activity.likeNum = Math.max(0, activity.likeNum + delta);
        // The activity is cached before the redraw, so the cached copy matches the count the list
        // shows.
        CacheUtils.cacheHomeActivity(activity);
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        final Context context = timeLineAdapter.context;
        // The button is disabled while the request is in flight so that repeated taps cannot send
        // a second like. Both callbacks enable it again.
        holder.likeLayout.setEnabled(false);
        ApiRequestManager.likePhoto(photo, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                // The flag key joins the current user's id with the photo id, so another account
                // on the same device keeps its own liked state.
                AppPreferences.getInstance(context).putBoolean(
                        DemoApplication.getCurrentUid() + "_" + photo.id + "_liked", true);
                // The local count rises by one only after the server has confirmed the like (for
                // example, 7 becomes 8), and the redraw then shows it.
                photo.likeNum++;
                holder.likeLayout.setEnabled(true);
                timeLineAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Object... error) {
                holder.likeLayout.setEnabled(true);
                ToastUtils.showToast(context, context.getString(R.string.network_isnot_available), Toast.LENGTH_SHORT, 1);
            }
        });
    }
}
