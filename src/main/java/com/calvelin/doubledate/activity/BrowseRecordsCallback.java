/*
 * Fills the viewer avatars in the DoubleSpaceActivity header from a BrowseUsers reply. It finds
 * the browse_users container in headerView and walks its children in order. Child i shows user i's
 * picture, loaded through CacheUtils and ImageLoader at SIZE_LITTLE, and every slot beyond the
 * list is hidden. Failures change nothing.
 */
package com.calvelin.doubledate.activity;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.browse.BrowseUsers;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

/**
 * Shows the avatars of the latest viewers in the header, one per avatar slot.
 */
class BrowseRecordsCallback implements ResultCallback<BrowseUsers> {

    final DoubleSpaceActivity activity;

    BrowseRecordsCallback(DoubleSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BrowseUsers result) {
        // Quits when there is no list, the page is closing or the header is not built yet.
        if (result == null || result.users == null || activity.isFinishing() || activity.headerView == null) {
            return;
        }
        View slots = activity.headerView.findViewById(R.id.browse_users);
        // instanceof also rejects null, so a header without the container is skipped.
        if (!(slots instanceof ViewGroup)) {
            return;
        }
        ViewGroup container = (ViewGroup) slots;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // For example, with three users and five slots, slots 0 to 2 show avatars and slots 3
            // and 4 are GONE. Users beyond the slot count are not shown.
            if (i < result.users.size() && child instanceof SimpleDraweeView) {
                child.setVisibility(View.VISIBLE);
                User user = CacheUtils.getUser(result.users.get(i));
                // A user missing from the cache gives a null path, which is passed to ImageLoader
                // as is.
                ImageLoader.display((SimpleDraweeView) child, user != null ? user.picPath : null, ImageSize.SIZE_LITTLE);
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Object... error) {
    }
}
