/*
 * Hides the moments preview and the comment row of a profile, then recomputes the visibility of
 * their shared container. It sets the activity's browse-loaded flag and calls checkLoadComplete to
 * report that this part of the page is finished.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.R;

class EmptyMomentsUpdater implements java.lang.Runnable {
    final UserMomentsCallback holder;

    EmptyMomentsUpdater(UserMomentsCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.momentsView.setVisibility(View.GONE);
        this.holder.moreView.setVisibility(View.GONE);
        int moreVisibility = this.holder.moreView.getVisibility();
        int partnerVisibility = this.holder.activity.findViewById(R.id.partner_layout).getVisibility();
        // GONE is 8, VISIBLE is 0 and INVISIBLE is 4, so the AND is 8 only when every operand is
        // GONE. moreView was just set to GONE, so the container hides only if partner_layout is
        // GONE; a VISIBLE (0) or INVISIBLE (4) partner layout gives 0, which means VISIBLE.
        this.holder.view.setVisibility(moreVisibility & partnerVisibility & View.GONE);
        this.holder.activity.browseLoaded = true;
        this.holder.activity.checkLoadComplete();
    }
}
