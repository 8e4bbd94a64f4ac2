/*
 * Lists contacts in alphabetical groups: a row shows a header letter when its sort letter differs
 * from the previous row's. Name, picture and badge come from CacheUtils by userId, not from the
 * row object. Two lists are kept. relationUsers is the displayed one, and filteredUsers is a copy
 * of the full set. ContactFilter receives this adapter and the displayed list, and
 * notifyDataSetChanged resyncs the copy only while filtering is false. The section methods give
 * the distinct sort letters and the first row of each, for an index scroller.
 */
package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.domain.DDContact;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.LoginUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContactAdapter extends BaseAdapter implements Filterable {


    private LayoutInflater inflater;
    private static final String TAG = "ContactAdapter";

    /**
     * The displayed rows; getCount, getItem and getView all read this list.
     */
    List<RelationUser> relationUsers;
    /**
     * A copy of the full row set, refreshed from the displayed list whenever data changes outside
     * filtering.
     */
    List<RelationUser> filteredUsers;

    private ContactFilter filter;
    /**
     * Read by notifyDataSetChanged. Nothing in this class sets it.
     */
    boolean filtering;

    public ContactAdapter(Context context, int resource, List<RelationUser> objects) {
        setData(objects);
        inflater = LayoutInflater.from(context);
    }

    /**
     * The given list becomes the displayed list itself, while the copy is a separate list, so
     * removing displayed rows leaves the copy intact. A null list makes addAll throw.
     */
    public void setData(List<RelationUser> objects) {
        relationUsers = objects;
        //复制一份数据，过滤数据用
        filteredUsers = new ArrayList<RelationUser>();
        filteredUsers.addAll(objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProfileViewHolder holder;

        if (convertView == null) {
            holder = new ProfileViewHolder();

            // Type 0 picks the plain layout and type 1 the layout with a header. Because
            // getViewTypeCount reports two types, a recycled view only returns to a row of its own
            // type.
            int typeCount  = getItemViewType(position);
            int resourceId = typeCount == 0? R.layout.item_contact: R.layout.item_contact_with_head;
            convertView = inflater.inflate(resourceId, null);

            holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.iconView = (ImageView) convertView.findViewById(R.id.verify_iv);
            holder.timeView = (TextView) convertView.findViewById(R.id.header);
            convertView.setTag(holder);
        } else {
            holder = (ProfileViewHolder) convertView.getTag();
        }
        String userId = getRelationUser(position).userId;
        // Fields are reset first, so a recycled row shows nothing of the previous contact when the
        // cache has no user.
        holder.avatarView.setImageURI((Uri) null);
        holder.nameView.setText("");
        holder.iconView.setVisibility(View.GONE);
        // Only type 1 rows use the layout with a header, so the header text is touched just for
        // them.
        if(getItemViewType(position) == 1){
            holder.timeView.setText("");
        }
        if(userId!=null){
            Log.d(TAG,position+"");
            User user = CacheUtils.getUser(userId);
            if(user!=null){
                ImageLoader.loadImage(holder.avatarView,user.picPath, ImageSize.SIZE_LITTLE);
                holder.nameView.setText(user.nickname);
                if(user.schoolVerify == 2){
                    holder.iconView.setVisibility(View.VISIBLE);
                }else{
                    holder.iconView.setVisibility(View.GONE);
                }

           if(getItemViewType(position) == 1){
               holder.timeView.setText(LoginUtils.getSortLetter(user.nickname));
           }
            }
        }
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
    @Override
    public int getItemViewType(int position) {
        // Position 0 always gets a header. Any other row compares its nickname's sort letter with
        // the previous row's: the same letter gives 0, a different one gives 1. For example,
        // letters A, A, B give types 1, 0, 1. Any exception, such as a missing user, gives 0 and
        // no header.
        int typeCount = 1;
        if(position > 0){
            try {
                String lastSort = LoginUtils.getSortLetter(getRelationUser(position).user().nickname);
                String lastSort2 = LoginUtils.getSortLetter(getRelationUser(position-1).user().nickname);
                if(lastSort.equals(lastSort2)){
                    typeCount = 0;
                }else{
                    typeCount = 1;
                }
            }catch(Exception e){
                return  0;
            }

        }
        return typeCount;
    }


    @Override
    public int getCount() {
        return relationUsers.size();
    }

    @Override
    public Object getItem(int position) {
        return getRelationUser(position);
    }
    public  RelationUser getRelationUser(int position) {
        return relationUsers.get(position);
    }

    /**
     * The row as a chat contact, named by the user id.
     */
    public DDContact getContact(int position) {
        return new DDContact(getRelationUser(position).userId);
    }

    /**
     * Removes the rows of the contact's user, also from the full copy; the caller still has to call
     * notifyDataSetChanged.
     */
    public void remove(DDContact contact) {
        // Each list is walked backwards, so removing index i does not shift entries that are still
        // to be checked.
        for (List<RelationUser> users : Arrays.asList(relationUsers, filteredUsers)) {
            for (int i = users.size() - 1; i >= 0; i--) {
                if (users.get(i).userId != null && users.get(i).userId.equals(contact.getUsername())) {
                    users.remove(i);
                }
            }
        }
    }

    /**
     * The sort letters of the rows, in list order, each once.
     */
    public Object[] getSections() {
        List<String> sections = new ArrayList<String>();
        // Rows with no cached user add no letter. Letters keep the order in which they first
        // appear.
        for (int i = 0; i < getCount(); i++) {
            String letter = sortLetter(i);
            if (letter != null && !sections.contains(letter)) {
                sections.add(letter);
            }
        }
        return sections.toArray(new String[sections.size()]);
    }

    /**
     * The first row under the section's letter, or the last row when there is no such section.
     */
    public int getPositionForSection(int sectionIndex) {
        // The sections are rebuilt on every call from the current rows and cache.
        Object[] sections = getSections();
        if (sectionIndex >= 0 && sectionIndex < sections.length) {
            for (int i = 0; i < getCount(); i++) {
                if (sections[sectionIndex].equals(sortLetter(i))) {
                    return i;
                }
            }
        }
        // An out-of-range index, or a letter no row matches, gives the last row. An empty list
        // gives 0.
        return Math.max(0, getCount() - 1);
    }

    private String sortLetter(int position) {
        User user = CacheUtils.getUser(getRelationUser(position).userId);
        return user == null ? null : LoginUtils.getSortLetter(user.nickname);
    }

    @Override
    public Filter getFilter() {
        // The filter is created on the first request and reused afterwards, keeping the list
        // reference it was given then.
        if (filter == null) {
            filter = new ContactFilter(this, relationUsers);
        }
        return filter;
    }

    /**
     * When not filtering, the copy is refreshed from the displayed list. While a search text narrows
     * the list, the copy is left alone so the full set can be restored later.
     */
    @Override
    public void notifyDataSetChanged() {
        // The list view is told first, then the full copy is overwritten from the displayed rows,
        // but only while filtering is false.
        super.notifyDataSetChanged();
        if(!filtering){
            filteredUsers.clear();
            filteredUsers.addAll(relationUsers);
        }
    }
}
