/*
 * Shows partner comments with avatar, name, text, relative time and a divider. A reply area is
 * shown or hidden by a flag fixed at construction. Incoming comments are copied into the adapter's
 * own list, so the caller's list is not kept. Avatar and reply taps go to listeners that are given
 * this adapter and the comment.
 */
package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.utils.DateUtils2;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PartnerCommentAdapter extends BaseAdapter {

    private List<Comment> comments;
    Context context;
    /**
     * Set once in the constructor; it decides for every row whether the reply area shows.
     */
    private boolean showToComment;

    public PartnerCommentAdapter(Context context,List<Comment> comments,boolean showToComment){
        this.context =context;
        this.showToComment =  showToComment;
        setComments(comments);

    }

    /**
     * Copies into the adapter's own list, creating it on the first non-null call and clearing it
     * on later calls. Null leaves the contents unchanged. The caller must notify to redraw.
     */
    public void setComments(List<Comment> comments){

        if(comments!=null){
            if(this.comments == null){
                this.comments = new ArrayList<>();
            }else{
                this.comments.clear();
            }
            this.comments.addAll(comments);
        }
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    public Comment getComment(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PartnerCommentViewHolder holder;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A view without a tag is inflated again, so only views carrying a holder are reused.
        if(convertView == null || convertView.getTag() == null){
            holder = new PartnerCommentViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_partner_comment,parent,false);
            holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.item_partner_comment_profile);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.contentText = (TextView) convertView.findViewById(R.id.item_partner_comment_content);
            holder.timeText = (TextView) convertView.findViewById(R.id.time);
            holder.container = (LinearLayout)convertView.findViewById(R.id.to_comment_ll);
            holder.divider =  convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        }else{
            holder = (PartnerCommentViewHolder) convertView.getTag();
        }
        Comment comment = getComment(position);
        if(comment!=null){
            // The last row hides its divider and every other row shows one.
            if(position==getCount()-1){
                holder.divider.setVisibility(View.GONE);
            }else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            //回复给对方
            if(showToComment){
               holder.container.setVisibility(View.VISIBLE);
                // The listener is attached only while the reply area is visible.
                holder.container.setOnClickListener(new PartnerCommentClickListener(this,comment));
            }
            else{
                holder.container.setVisibility(View.GONE);
            }

            // The picture, name, content and time are each set only when present; otherwise the
            // view keeps whatever it showed before.
            if(comment.user().picPath!=null){
                ImageLoader.loadImage(holder.avatar,comment.user().picPath, ImageSize.SIZE_LITTLE);
            }
            if(comment.user().nickname!=null){
                holder.nameText.setText(comment.user().nickname);
            }
            if(comment.content!=null){
                holder.contentText.setText(comment.content);
            }
            if(comment.createdAt!=null){
                Date date = DateUtils2.parseDateTime(comment.createdAt);
                if(date!=null){
                    Long createdTime = date.getTime();
                    Long nowTime = System.currentTimeMillis();
                    String relativeTime =  DateUtils2.formatRelativeTime(createdTime, nowTime);
                    if(!TextUtils.isEmpty(relativeTime))
                        holder.timeText.setText(relativeTime);
                }
            }
            // A new listener is attached on every bind, so the avatar opens the profile for the
            // comment now in the row.
            holder.avatar.setOnClickListener(new PartnerCommentProfileClickListener(this,comment));
        }

        return convertView;
    }
}
