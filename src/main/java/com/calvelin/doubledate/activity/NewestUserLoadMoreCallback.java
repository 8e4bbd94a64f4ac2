/*
 * Finishes a load-more request started by NewestUserScrollListener. New ids are inserted before
 * the footer. An empty result or a failure removes the last entry, the footer, so the loading
 * image goes away. Either way it clears the fragment's isLoading flag, which lets the scroll
 * listener request again.
 */
package com.calvelin.doubledate.activity;

import java.util.ArrayList;

import com.calvelin.doubledate.manager.ResultCallback;

class NewestUserLoadMoreCallback implements ResultCallback<ArrayList<String>> {
    final NewestUserScrollListener listener;

    NewestUserLoadMoreCallback(NewestUserScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(ArrayList<String> strings) {
        if (strings != null && strings.size() > 0) {
            // The footer stays after an append, so scrolling to the end again can trigger the next
            // page.
            listener.fragment.adapter.appendItems(strings);
            listener.fragment.adapter.notifyDataSetChanged();
        } else {
            // remove loading state
            listener.fragment.adapter.getItems()
                    .remove(listener.fragment.adapter.getItemCount() - 1);
            listener.fragment.adapter.notifyDataSetChanged();
        }
        listener.fragment.isLoading = false;
    }

    @Override
    public void onFailure(Object... errorMsg) {
        // remove loading state
        listener.fragment.adapter.getItems()
                .remove(listener.fragment.adapter.getItemCount() - 1);
        listener.fragment.adapter.notifyDataSetChanged();
        // On failure the footer is removed and the adapter is notified so the view updates.
        listener.fragment.isLoading = false;
    }
}
