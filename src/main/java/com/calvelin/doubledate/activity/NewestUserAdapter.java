/*
 * Backs the newest-users grid with a list of user id strings whose last entry may be the marker
 * "footer_view", which is shown as an animated loading image instead of a user cell.
 * getItemViewType maps the marker to type 1 and every other entry to 0. createHolder builds the
 * view for that type, and bindHolder fills user cells or starts the footer animation. setItems and
 * getItems hand out the same list, so callers that edit it, such as the load-more callback
 * dropping the footer, change the adapter's data directly.
 */
package com.calvelin.doubledate.activity;

import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.DensityUtils;
import com.calvelin.doubledate.views.UserView;

import java.util.ArrayList;
import java.util.List;

class NewestUserAdapter extends RecyclerView.Adapter {
    final NewestUserFragment fragment;
    private List<String> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((NewestUserViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public NewestUserAdapter(NewestUserFragment fragment, List<String> items) {
        this.fragment = fragment;
        if (items == null) {
            this.items = new ArrayList<String>();
        } else {
            this.items = items;
        }
    }

    public void appendItems(List<String> items) {
        // Inserts before the last entry so the footer marker stays at the end; with items [a, b,
        // footer], appending [c] gives [a, b, c, footer].
        this.items.addAll(this.items.size() - 1, items);
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        // Adds the footer marker unless one is already there. This changes the caller's list.
        if (items.isEmpty() || !"footer_view".equals(items.get(items.size() - 1))) {
            items.add("footer_view");
        }
        this.items = items;
    }

    public NewestUserViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Type 1 is the footer: an ImageView showing the loading animation list with 15dp of
        // padding above and below.
        if (viewType == 1) {
            view = new ImageView(fragment.getActivity());
            ((ImageView) view).setImageResource(R.drawable.ptr_pull_from_bottom_anim_list);
            ((ImageView) view).setPadding(0, DensityUtils.dpToPx(15.0f), 0, DensityUtils.dpToPx(15.0f));
        } else {
            view = View.inflate(parent.getContext(), R.layout.newest_user_item_view, null);
        }
        return new NewestUserViewHolder(fragment, view);
    }

    public void bindHolder(NewestUserViewHolder holder, int position) {
        String item = items.get(position);
        if (!"footer_view".equals(item)) {
            // User data is set only when the holder's view is a UserView, and the footer animation
            // starts only when the view is an ImageView.
            if (holder.itemView instanceof UserView) {
                ((UserView) holder.itemView).setData(item);
                holder.bindUser(item);
            }
        } else {
            if (holder.itemView instanceof ImageView) {
                AnimationDrawable animationDrawable = (AnimationDrawable)
                        ((ImageView) (holder.itemView)).getDrawable();
                animationDrawable.start();
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return "footer_view".equals(items.get(position)) ? 1 : 0;
    }
}
