/*
 * Holds one newest-users grid cell and registers the tap listener that opens the bound user's
 * profile. On bind it decides whether the cell's hongbaoView is shown.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.utils.CacheUtils;

class NewestUserViewHolder extends RecyclerView.ViewHolder {
    final NewestUserFragment fragment;
    String userId;
    private View hongbaoView;

    public NewestUserViewHolder(NewestUserFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        hongbaoView = itemView.findViewById(R.id.hongbao_view);
        itemView.setOnClickListener(new NewestUserItemClickListener(this, fragment));
    }

    /**
     * The view is shown only when the cached user has hongbaoNum above 0, differs in gender from
     * the current user or there is no current user, and the preference built from the current user
     * id, "_got_user_hongbao_" and this user id is not yet true. In every other case it is hidden.
     * Cells without such a view skip the check.
     */
    public void bindUser(String userId) {
        this.userId = userId;
        if (hongbaoView != null) {
            User user = CacheUtils.getUser(userId);
            if (user != null && user.hongbaoNum > 0 && (fragment.currentUser == null
                    || fragment.currentUser.gender != user.gender)) {
                String keyId = DemoApplication.getCurrentUserId() + "_got_user_hongbao_"
                        + this.userId;
                if (!AppPreferences.getInstance(fragment.getActivity()).getBoolean(keyId, false)) {
                    // show the hongbao view
                    hongbaoView.setVisibility(View.VISIBLE);
                } else {
                    hongbaoView.setVisibility(View.GONE);
                }
            } else {
                hongbaoView.setVisibility(View.GONE);
            }
        }
    }
}
