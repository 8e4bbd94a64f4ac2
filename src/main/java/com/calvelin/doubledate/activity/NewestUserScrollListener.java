/*
 * Starts paging in the newest-users grid. On each scroll, if no load is running and the last fully
 * visible cell is the footer at the end of the list, it sets the fragment's isLoading flag and
 * requests the next 20 ids. NewestUserLoadMoreCallback clears the flag when the request ends, so
 * further scrolls start no request until then.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calvelin.doubledate.manager.ApiRequestManager;

class NewestUserScrollListener extends RecyclerView.OnScrollListener {
    final NewestUserFragment fragment;
    final GridLayoutManager layoutManager;

    NewestUserScrollListener(NewestUserFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (!fragment.isLoading) {
            // Both checks are needed because after an empty or failed page the footer is gone, and
            // the last cell is then a user.
            if (layoutManager.findLastCompletelyVisibleItemPosition() == fragment.adapter.getItemCount() - 1
                    && fragment.adapter.getItemViewType(layoutManager
                    .findLastCompletelyVisibleItemPosition()) == 1) {
                fragment.isLoading = true;
                // The offset is the item count without the footer row, which is the number of
                // users loaded.
                ApiRequestManager.fetchIdListByCity(fragment.adapter.getItemCount() - 1, 20,
                        fragment.location,
                        new NewestUserLoadMoreCallback(this));

            }
        }
    }
}
