/*
 * Shows comments, each with the author's avatar and name, a verification badge, the content with
 * smileys and an optional reply prefix, and a relative time. The list can be replaced as a whole,
 * appended to, or updated by comment id. append and insertOrReplace copy the list before changing
 * it, so the list handed in is not modified. When a comment's embedded user lacks a usable
 * nickname or picture, the row falls back to the user cache plus an asynchronous load whose
 * callback receives the name and avatar views. Avatar taps go to listener objects that are given
 * this adapter and the user.
 */
package com.calvelin.doubledate.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.DateUtils2;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.SmileUtils;

import java.util.Date;
import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {

    private List<? extends Comment> comments;
    Activity activity;

    public CommentAdapter(Activity activity, List<? extends Comment> comments){
        this.activity = activity;
        this.comments = comments;
    }

    /**
     * Null is ignored. No redraw is triggered here, so the caller must notify.
     */
    public void setComments(List<? extends Comment> comments){

        if(comments!=null)
            this.comments = comments;
    }

    /**
     * Adds the comment after the others and redraws. The adapter then holds its own copy of the
     * list.
     */
    public void append(Comment comment) {
        List<Comment> list = new ArrayList<Comment>(comments);
        list.add(comment);
        comments = list;
        notifyDataSetChanged();
    }

    /**
     * Puts the comment in place of the shown comment with the same id, or else inserts it at the
     * index (clamped to the list), and redraws. The adapter then holds its own copy of the list.
     */
    public void insertOrReplace(Comment comment, int index) {
        List<Comment> list = new ArrayList<Comment>(comments);
        // Comments are matched by id, and a comment with a null id never matches, so it is always
        // inserted. Example with three shown comments and no match: index 10 gives min(10,3)=3 and
        // appends at the end, while index -2 gives max(0,-2)=0 and inserts at the front.
        for (int i = 0; i < list.size(); i++) {
            if (comment.id != null && comment.id.equals(list.get(i).id)) {
                // A replaced comment keeps its position, and the index argument is not used.
                list.set(i, comment);
                comments = list;
                notifyDataSetChanged();
                return;
            }
        }
        list.add(Math.max(0, Math.min(index, list.size())), comment);
        comments = list;
        notifyDataSetChanged();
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
        CommentViewHolder holder;
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A holder is created only for a freshly inflated row. Recycled rows get theirs from the
        // tag.
        if(convertView==null){
            holder = new CommentViewHolder();
            convertView = layoutInflater.inflate(R.layout.comment_list_item, parent, false);

            holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.comment_item_pic_sdv);
            holder.nameView = (TextView) convertView.findViewById(R.id.comment_item_name_tv);
            holder.contentView = (TextView) convertView.findViewById(R.id.comment_content_tv);
            holder.timeView = (TextView) convertView.findViewById(R.id.comment_time_tv);
            holder.iconView = (ImageView) convertView.findViewById(R.id.verify_iv);
            convertView.setTag(holder);
        }else{
            holder = (CommentViewHolder) convertView.getTag();
        }

        Comment comment = comments.get(position);
        if(comment!=null){
            if( comment.userId!=null){
                User user = comment.user();
                if(user!=null){
                    // Empty values and the literal text "null" both count as missing. The embedded
                    // user is shown directly only when both the nickname and the picture path are
                    // usable.
                    if(!TextUtils.isEmpty(comment.user().nickname)&&!TextUtils.isEmpty(comment.user().picPath)
                            &&!comment.user().nickname.equals("null")&&!comment.user().picPath.equals("null")){
                        holder.nameView.setText(comment.user().nickname);
                        ImageLoader.loadImage(holder.avatarView,comment.user().picPath, ImageSize.SIZE_LITTLE);

                        holder.avatarView.setOnClickListener(new CommentAvatarClickListener(this,user,comment));
                    }
                    else{
                        // Name, image and click listener are cleared first, so a recycled row does
                        // not show the previous author while the lookup fills them in.
                        holder.nameView.setText("");
                        holder.avatarView.setImageURI((android.net.Uri) null);
                        holder.avatarView.setOnClickListener(null);
                        bindUserInfo(holder.nameView,holder.avatarView,comment.userId);
                    }
                    // The badge shows only when schoolVerify equals 2. Every other value hides it.
                    if(user.schoolVerify == 2){
                        holder.iconView.setVisibility(View.VISIBLE);
                    }else{
                        holder.iconView.setVisibility(View.GONE);
                    }
                }
            }

            if(comment.content!=null){
                String htmlTag = null;
                String htmlContent = comment.content;
                // A reply is shown by building a coloured "回复 name: " prefix as HTML.
                if(!TextUtils.isEmpty(comment.toNickname)){
                    String toNickName = comment.toNickname;
                    String toHtml = String.format("<font color=#576b95>%s</font>", "回复 "+toNickName+": ");
                    htmlTag = toHtml;
                }
                Spanned htmlTagSpanned = null;
                if(!TextUtils.isEmpty(htmlTag)){
                    htmlTagSpanned = Html.fromHtml(htmlTag);
                }
                // Smiley codes in the content become image spans. The prefix is appended to the
                // builder first so it reads before the text.
                Spannable span = SmileUtils.getSmiledText(activity, htmlContent);

                SpannableStringBuilder builder = new SpannableStringBuilder();
                if(htmlTagSpanned != null){
                    builder.append(htmlTagSpanned);
                }
                builder.append(span);
                holder.contentView.setText(builder);
            }

            if(comment.createdAt!=null){
                bindTime(holder.timeView,comment.createdAt);
            }
        }
        return convertView;
    }

    /**
     * Starts the cache load with a callback bound to these two views, then fills them at once from
     * whatever CacheUtils already holds. A cached user sets its name and picture only where each
     * is non-null, and always sets the avatar click listener.
     */
    private void bindUserInfo(final TextView tv_name, final SimpleDraweeView avatarView, final String userId) {
        CacheManager.getInstance().

                getUserCache().

                load(userId, new CommentUserCallback(this,tv_name,avatarView));
        User user = CacheUtils.getUser(userId);
        if(user!=null){
            if(user.nickname!=null)
                tv_name.setText(user.nickname);
            if(user.picPath!=null)
                ImageLoader.loadImage(avatarView,user.picPath, ImageSize.SIZE_LITTLE);

            avatarView.setOnClickListener(new ActivityAvatarClickListener(this,user));
        }
    }

    private void bindTime(TextView tv_time,String createAt){
        // If parsing fails or the formatted text is empty, the view keeps whatever it showed
        // before.
        Date date = DateUtils2.parseDateTime(createAt);
        if(date!=null){
            Long createdTime = date.getTime();
            Long nowTime = System.currentTimeMillis();
            String relativeTime =  DateUtils2.formatRelativeTime(createdTime, nowTime);
            if(!TextUtils.isEmpty(relativeTime))
                tv_time.setText(relativeTime);
        }
    }
}
