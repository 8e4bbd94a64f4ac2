/*
 * Shows a list of relations between two users, each item a string that UserUtils.parseRelation
 * parses again on every bind. A row shows both users' photos, the names joined as "A 和 B", the
 * non-empty impression texts, and a hint text chosen by whether the current user belongs to the
 * pair. Items are copied into a list the adapter owns. Tapping the row or the second user's photo
 * reaches the click listeners made in getView.
 */
package com.calvelin.doubledate.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.Impression;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.UserUtils;
import com.calvelin.doubledate.views.MultipleTextView;

import java.util.ArrayList;
import java.util.List;

public class PersonalImpressionAdapter extends BaseAdapter {


    Activity context;
    private List<String> items;
    private String userId;

    /**
     * Returns the same raw string as getEntry for that position.
     */
    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    public PersonalImpressionAdapter(Activity context ,String userId, ArrayList<String> matches) {
        this.context = context;
        setItems(matches);
        this.userId = userId;
    }

    /**
     * Copies into the adapter's own list, clearing it on each call after the first, so later
     * changes to the caller's list don't show up; notifyDataSetChanged is not sent here.
     */
    public void setItems(ArrayList<String> items) {

        if (this.items == null) {
            this.items = new ArrayList<String>();
        } else {
            this.items.clear();
        }
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public String getEntry(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ImpressionViewHolder vh;

        // A non-null recycled view is taken to carry the holder that was set on it when it was
        // inflated below.
        if (view != null) {
            vh = (ImpressionViewHolder) view.getTag();
        } else {
            vh = new ImpressionViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_personal_impression, parent, false);
            vh.u1Photo = (SimpleDraweeView) view.findViewById(R.id.u1_photo);
            vh.u2Photo = (SimpleDraweeView) view.findViewById(R.id.u2_photo);
            vh.nameView = (TextView) view.findViewById(R.id.name);
            vh.impressionView = (MultipleTextView)view.findViewById(R.id.impression_view);

            view.setTag(vh);
        }
        Relation relation = UserUtils.parseRelation(items.get(position));

        User u1 = relation.user1();
        User u2 = relation.user2();
        // Builds "nick1 和 nick2". Without a u2 nickname it stays "nick1 和 ", and without a u1
        // nickname it holds only u2's name.
        StringBuilder sb = new StringBuilder();
        if (u1 != null) {
            if (u1.picPath != null) {
                ImageLoader.display(
                        vh.u1Photo, u1.picPath, ImageSize.SIZE_LITTLE, false);
            }
            if (u1.nickname != null) {
                sb.append(u1.nickname).append(" 和 ");
            }
        }
        if (u2 != null) {
            if (u2.picPath != null) {
                ImageLoader.display(
                        vh.u2Photo, u2.picPath, ImageSize.SIZE_LITTLE, false);
            }
            if (u2.nickname != null) {
                sb.append(u2.nickname);
            }
            // The name, hint, impressions and row click are set only when u2 is not null.
            vh.u2Photo.setOnClickListener(new UserClickListener(this, u2));
            vh.nameView.setText(sb);
            // Both user ids of the relation are compared with the logged-in id to pick the hint
            // that speaks of "我俩" rather than "Ta俩".
            vh.impressionView.setEmptyText(relation.userId1.equals(DemoApplication.getCurrentUserId())
                    || relation.userId2.equals(DemoApplication.getCurrentUserId()) ? "点击进入我俩的Double圈圈" : "点击进入Ta俩的Double圈圈");
            // Keeps only impressions whose content is neither null nor empty; a null impressions
            // list gives an empty list.
            ArrayList<String> imp = new ArrayList<String>();
            if (relation.impressions != null) {
                for (Impression im : relation.impressions) {
                    if (!TextUtils.isEmpty(im.content)) {
                        imp.add(im.content);
                    }
                }
            }
            vh.impressionView.setTextViews(imp,3,null);

            view.setOnClickListener(new TimeLineDoubleClickListener(this, relation));
        }
        return view;
    }
}
