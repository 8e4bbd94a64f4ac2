/*
 * One object is both the click handler and the server callback, so the server's answer updates
 * exactly the item that was tapped. The constructor sets either photo or activity and leaves the
 * other null, and every later step checks photo to tell which one it holds.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * Like button of a photo or an activity in a double's space: likes it, then marks it liked for
 * this user ("&lt;uid&gt;_&lt;id&gt;_liked"), counts it and redraws the list.
 */
class SpaceLikeClickListener implements View.OnClickListener, ResultCallback<Object> {
    final DoubleSpaceAdapter adapter;
    final SpaceViewHolder holder;
    final com.calvelin.doubledate.beans.PhotoBean photo;
    final com.calvelin.doubledate.beans.HomeActivity activity;

    SpaceLikeClickListener(DoubleSpaceAdapter adapter, com.calvelin.doubledate.beans.PhotoBean photo, SpaceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        this.photo = photo;
        this.activity = null;
    }

    SpaceLikeClickListener(DoubleSpaceAdapter adapter, com.calvelin.doubledate.beans.HomeActivity activity, SpaceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        this.photo = null;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The button stays disabled until one of the callbacks runs, which stops a quick double
        // tap from sending a second request.
        holder.likeLayout.setEnabled(false);
        if (photo != null) {
            // The request method takes a different photo type, so a new object is built for it
            // that carries only the picId as its id.
            com.calvelin.doubledate.beans.photo.PhotoBean target = new com.calvelin.doubledate.beans.photo.PhotoBean();
            target.id = photo.picId;
            ApiRequestManager.likePhoto(target, this);
        } else {
            // In the same way, the activity request gets a fresh object that holds only the aid.
            com.calvelin.doubledate.beans.homeactivity.HomeActivity target = new com.calvelin.doubledate.beans.homeactivity.HomeActivity();
            target.id = activity.aid;
            ApiRequestManager.likeActivity(target, this);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The preference key uses the same id that was sent with the request, joined with the
        // current user's id.
        String itemId = photo != null ? photo.picId : activity.aid;
        AppPreferences.getInstance(adapter.context).putBoolean(
                DemoApplication.getCurrentUserId() + "_" + itemId + "_liked", true);
        if (photo != null) {
            // Only the shown bean's count changes (for example, from 3 to 4), and the redraw below
            // shows it.
            photo.likeNum++;
        } else {
            activity.likeNum++;
        }
        holder.likeLayout.setEnabled(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Object... error) {
        holder.likeLayout.setEnabled(true);
        ToastUtils.showToast(adapter.context, adapter.context.getString(R.string.network_isnot_available), Toast.LENGTH_SHORT, 1);
    }
}
