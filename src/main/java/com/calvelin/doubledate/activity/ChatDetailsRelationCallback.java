/*
 * Fills one slot of the chat-details couple display once a Relation loads. The position indexes
 * the activity's doubleViews, and for positions above 0 the layout at position - 1 is also made
 * visible. Each filled view gets listeners that open the profiles of the relation's two users.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.cache.base.DataCallback;

class ChatDetailsRelationCallback implements DataCallback<Relation> {
    final ChatDetailsActivity activity;
    final int position;

    ChatDetailsRelationCallback(ChatDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(final Relation data) {
        // A null result leaves the slot untouched, as does a failure.
        if (data != null) {
            if (position > 0) {
                activity.doubleLayouts[position - 1].setVisibility(View.VISIBLE);
            }

            activity.doubleViews[position].setData(data);

            activity.doubleViews[position].setOnUser1clickListener(new ProfileOpenUser1Listener(this, data));
            activity.doubleViews[position].setOnUser2clickListener(new ProfileOpenUser2Listener(this, data));
            
        }
    }

    @Override
    public void onFailure(Exception ex) {

    }
}
