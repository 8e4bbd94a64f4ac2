/*
 * Fills the activity detail screen once the activity data arrives. It sets the title, looks up the
 * screen's views by id, and binds the pair, the info block, likes, browse count and signup button.
 * It then attaches one click listener per action. Each listener keeps this callback as its parent
 * and reaches the host screen through its activity field.
 */
package com.calvelin.doubledate.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.AppUtils;
import com.calvelin.doubledate.utils.StringFormatUtils;
import com.calvelin.doubledate.views.ActivityInfoView;
import com.calvelin.doubledate.views.DoubleView;
import com.calvelin.doubledate.views.like.CardLikeView;

class ActivityDetailCallback implements DataCallback<HomeActivity> {
    final FindChannelActivity activity;

    ActivityDetailCallback(FindChannelActivity activity) {
        this.activity = activity;
    }

    /**
     * Load failures are ignored, so the screen keeps whatever it showed before.
     */
    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onSuccess(HomeActivity homeActivity) {
        if (homeActivity == null) {
            return;
        }
        // The title is set before the relation check, so an activity without a relation still gets
        // its channel title while every other view stays unbound.
        activity.titleBar.setTitle(AppUtils.findPhotoChannelTitle(homeActivity.channelId));
        Relation relation = homeActivity.relation();
        if (relation == null) {
            return;
        }
        DoubleView doubleView = (DoubleView) activity.findViewById(R.id.double_view);
        ActivityInfoView activityInfoView = (ActivityInfoView) activity.findViewById(R.id
                .activity_info_view);
        TextView signupButton = (TextView) activity.findViewById(R.id.btn);
        LinearLayout likeLayout = (LinearLayout) activity.findViewById(R.id.like_ll);
        TextView likeCount = (TextView) activity.findViewById(R.id.like_count);
        TextView browseCount = (TextView) activity.findViewById(R.id.browse_count);
        ImageView more = (ImageView) activity.findViewById(R.id.more);
        CardLikeView like = (CardLikeView) activity.findViewById(R.id.like);
        ImageView chat = (ImageView) activity.findViewById(R.id.chat);
        ImageView share = (ImageView) activity.findViewById(R.id.share);

        doubleView.setData(relation);
        activityInfoView.setData(homeActivity);
        // The like count label is handed to the like view rather than filled here.
        like.setTextView(likeCount);
        like.setData(homeActivity);
        browseCount.setText(StringFormatUtils.formatCount(homeActivity.browseNum));
        activity.bindSignupButton(signupButton, homeActivity);

        // Chatting is disabled on one's own activity
        if (homeActivity.userId1.equals(DemoApplication.getCurrentUserId()) ||
                homeActivity.userId2.equals(DemoApplication.getCurrentUserId())) {
            // Either member of the pair counts as the owner; for example, if the current user is
            // userId2, the chat button is dimmed to 0.2 alpha and loses its listener.
            chat.setAlpha(0.2f);
            chat.setOnClickListener(null);
        } else {
            chat.setAlpha(1.0f);
            chat.setOnClickListener(new ActivityCommentClickListener(this, homeActivity,
                    relation));
        }
        // The like area opens LikeUsersActivity for this activity, while more and share call back
        // into the host screen's menu and share methods.
        likeLayout.setOnClickListener(new ActivityLikeClickListener(this, homeActivity));
        more.setOnClickListener(new ActivityMoreClickListener(this, homeActivity));
        share.setOnClickListener(new ActivityShareClickListener(this, homeActivity));
    }
}
