/*
 * Turns a list of timeline entries into ListView rows, using one of four layouts picked by each
 * entry's type string. The constructor copies the caller's list into an internal list through
 * setData. getView returns a bare placeholder View when the entry, its type or its relation is
 * missing; otherwise it reuses or inflates the matching layout. It then fills the shared header
 * (city, relative time, relation view) and runs a per-type switch for the body text. Photo rows
 * look up their photo in CacheUtils by itemId and their liked state in AppPreferences. Clicks go
 * to listener objects built with this adapter.
 */
package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.beans.Impression;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.beans.TimeLineBean;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.DensityUtils;
import com.calvelin.doubledate.utils.StringFormatUtils;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.ImageUtils;
import com.calvelin.doubledate.utils.DateUtils2;
import com.calvelin.doubledate.views.DoubleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds TimeLineBean rows to one of four layouts chosen by the bean's type string: "comment",
 * "photo", "impression" or "double". Reuse is decided by the holder's stored type, not by
 * getViewTypeCount.
 */
public class DoubleTimeLineAdapter extends BaseAdapter {
    /**
     * Stays null until setData gets a non-null list, and getCount and getView read it without a
     * check, so the first list handed in must be non-null.
     */
    private List<TimeLineBean> timeLines;
    Context context;

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    public DoubleTimeLineAdapter(Context context, List<TimeLineBean> datas) {
        this.context = context;
        setData(datas);
    }

    /**
     * Copies the elements rather than keeping the caller's list, so later changes to that list do
     * not show up here. A null argument leaves the current rows as they are. No
     * notifyDataSetChanged is sent, so a caller that replaces data on a visible list must notify
     * the adapter itself.
     */
    public void setData(List<TimeLineBean> datas) {
        if (datas != null) {
            if (timeLines == null) {
                timeLines = new ArrayList<>();
            } else {
                timeLines.clear();
            }
            timeLines.addAll(datas);
        }
    }

    @Override
    public int getCount() {
        return timeLines.size();
    }

    public TimeLineBean getBean(int position) {
        return timeLines.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it names a different entry once setData reorders or
        // replaces the rows.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TimeLineBean timeLineBean = timeLines.get(position);
        // Placeholder views carry no tag, so when one comes back as convertView it fails the reuse
        // check and a real layout is inflated for the new row.
        if (timeLineBean == null) {
            return new View(context);
        }
        String itemType = timeLineBean.itemType;

        if (itemType == null) {
            return new View(context);
        }
        final Relation relation = timeLineBean.relation;
        if (relation == null) {
            return new View(context);
        }
        // Decides whether the photo-only views are looked up when a new layout is inflated.
        boolean isPhotoType = itemType.equals("photo");

        TimeLineHolder holder;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // a recycled view is only reused when it was inflated for the same item type
        if (convertView != null && convertView.getTag() != null && ((TimeLineHolder) (convertView.getTag())).type.equals(timeLineBean.itemType)) {
            // Reusing the holder skips every findViewById call; the type check above keeps a photo
            // holder, whose extra fields are set, from being handed to a comment row.
            holder = (TimeLineHolder) convertView.getTag();
        } else {
            holder = new TimeLineHolder();

            // An unknown type returns a placeholder before any tag is set, so the new holder is
            // dropped and convertView is left untouched.
            switch (itemType) {
                case "comment":
                    holder.type = "comment";
                    convertView = inflater.inflate(R.layout.item_double_time_line_comment, parent, false);
                    break;
                case "photo":
                    holder.type = "photo";
                    convertView = inflater.inflate(R.layout.item_double_time_line_photo, parent, false);
                    break;
                case "impression":
                    holder.type = "impression";
                    convertView = inflater.inflate(R.layout.item_double_time_line_impression, parent, false);
                    break;
                case "double":
                    holder.type = "double";
                    convertView = inflater.inflate(R.layout.item_double_time_line_relation, parent, false);
                    break;
                default:
                    return new View(context);
            }

            // These six views are bound without null checks below, so each of the four layouts has
            // to contain these ids.
            holder.topLayout = (LinearLayout) convertView.findViewById(R.id.double_time_line_top);
            holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.double_time_line_bottom);
            holder.cityText = (TextView) convertView.findViewById(R.id.city);
            holder.timeText = (TextView) convertView.findViewById(R.id.time);
            holder.doubleView = (DoubleView) convertView.findViewById(R.id.double_view);
            holder.contentText = (TextView) convertView.findViewById(R.id.content_text);

            // For the other three types these fields stay null, and only the "photo" case of the
            // binding switch reads them.
            if (isPhotoType) {
                holder.fromText = (TextView) convertView.findViewById(R.id.from);
                holder.photoView = (SimpleDraweeView) convertView.findViewById(R.id.photo);
                holder.browseCountText = (TextView) convertView.findViewById(R.id.browse_count);
                holder.browseLayout = (LinearLayout) convertView.findViewById(R.id.browse_ll);
                holder.likeLayout = (LinearLayout) convertView.findViewById(R.id.like);
                holder.likeIcon = (ImageView) convertView.findViewById(R.id.like_iv);
                holder.likeCountText = (TextView) convertView.findViewById(R.id.like_count);
                holder.commentLayout = (LinearLayout) convertView.findViewById(R.id.comment);
                holder.commentCountText = (TextView) convertView.findViewById(R.id.comment_count);
            }
            convertView.setTag(holder);
        }


        // New listeners are made on every bind so they hold this row's position and bean; a
        // recycled view would otherwise keep firing for the row it showed before.
        holder.topLayout.setOnClickListener(new TimeLineDoubleClickListener(this, relation, position, timeLineBean));
        holder.bottomLayout.setOnClickListener(new CommentOpenListener(this, timeLineBean, relation, position));

        if (timeLineBean.city != null) {
            holder.cityText.setText(timeLineBean.city);
        }

        // createdAt is parsed as a long and passed with the current System.currentTimeMillis value
        // to DateUtils2.formatRelativeTime. A non-numeric string throws NumberFormatException, and
        // an empty result leaves the old text in place.
        if (timeLineBean.createdAt != null) {
            Long timeStamp = Long.parseLong(timeLineBean.createdAt);
            Long nowTime = System.currentTimeMillis();
            String time = DateUtils2.formatRelativeTime(timeStamp, nowTime);
            if (!TextUtils.isEmpty(time)) {
                holder.timeText.setText(time);
            }
        }

        if (timeLineBean.relation != null) {
            holder.doubleView.setData(timeLineBean.relation);
        }

        switch (itemType) {
            case "comment":
                Comment comment = timeLineBean.comment;
                if (comment != null && relation.user1() != null && relation.user2() != null) {
                    String fromName;
                    String toName;
                    // If the comment's userId matches userId1, user1 is the author. Any other id
                    // makes user2 the author. A null userId throws.
                    if (comment.userId.equals(relation.userId1)) {
                        fromName = relation.user1().nickname;
                        toName = relation.user2().nickname;
                    } else {
                        fromName = relation.user2().nickname;
                        toName = relation.user1().nickname;
                    }

                    // Html.fromHtml draws both nicknames in colour #576b95 around the fixed verb,
                    // followed by the comment text; for author A, target B and content "hi", the
                    // row reads A 评价 B: hi, with A and B coloured.
                    holder.contentText.setText(Html.fromHtml("<font color=#576b95>" + fromName + "</font> 评价 <font color=#576b95>" + toName + "</font>:" + " " + comment.content));
                }

                break;
            case "double":
                if (relation.user1() != null && relation.user2() != null) {
                    // The <br/> puts the fixed announcement on a second line under the two
                    // coloured nicknames.
                    holder.contentText.setText(Html.fromHtml("<font color=#576b95>" + relation.user1().nickname + "</font> 和 <font color=#576b95>" + relation.user2().nickname + "</font>" + "<br/>组成新Double啦!"));
                }

                break;
            case "impression":
                Impression impression = timeLineBean.impression;
                if (impression != null) {
                    // Only the leading label is coloured; the impression text follows it unstyled.
                    holder.contentText.setText(Html.fromHtml("<font color=#576b95>Date过的小伙伴</font>说Ta俩是：" + impression.content));
                }
                break;
            case "photo":

                // The bean itself only carries the photo's itemId; the photo data comes from
                // CacheUtils, and a cache miss takes the else branch that blanks the row.
                final PhotoBean photoBean = CacheUtils.getPhoto(timeLineBean.itemId);

                if (photoBean != null) {
                    String content = photoBean.content;

                    // highlightHashtags turns the caption into markup, which Html.fromHtml then
                    // renders.
                    holder.contentText.setText(Html.fromHtml(StringFormatUtils.highlightHashtags(content)));

                    if (photoBean.user() != null) {
                        holder.fromText.setText("From " + photoBean.user().nickname);
                    }
                    if (photoBean.picPath != null) {
                        // A missing or non-positive ratio is treated as 1, which means a square
                        // image.
                        float ratio = photoBean.ratio;
                        if (ratio <= 0) {
                            ratio = 1.0f;
                        }
                        // The cast requires the photo view's parent in the photo layout to be a
                        // LinearLayout.
                        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) holder.photoView.getLayoutParams();

                        // Images with ratio below 1 fix the height at the screen width minus 20dp
                        // and let setAspectRatio derive the width. For example, a 1080px screen
                        // with 20dp equal to 60px gives a height of 1020, and a ratio of 0.75 then
                        // gives a width of 765. Other ratios fill the parent width, and the height
                        // follows from the ratio.
                        if (ratio < 1) {
                            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                            screenWidth = screenWidth - DensityUtils.dipToPx(20);
                            layoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParam.height = screenWidth;
                        } else {
                            layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                        holder.photoView.setLayoutParams(layoutParam);

                        holder.photoView.setAspectRatio(ratio);

                        ImageUtils.loadImage(holder.photoView, photoBean.picPath, ImageSize.SIZE_DEFAULT, false);
                    }
                    // Concatenating with "" makes each count a String, so setText shows the number
                    // itself.
                    holder.browseCountText.setText(photoBean.browseNum + "");
                    holder.likeCountText.setText(photoBean.likeNum + "");
                    holder.commentCountText.setText(photoBean.commentNum + "");

                    holder.browseLayout.setOnClickListener(new PhotoBrowseClickListener(this, photoBean));

                    // The liked flag is stored per user and photo under a key such as "7_42_liked"
                    // for uid 7 and photo 42, and it defaults to false. Liked rows get a
                    // LikedClickListener; the others get a LikeClickListener that is also given
                    // the photo and the holder.
                    if (AppPreferences.getInstance(context).getBoolean(DemoApplication.getCurrentUid() + "_" + photoBean.id + "_liked", false)) {
                        holder.likeIcon.setImageResource(R.drawable.main_page_like_clicked);
                        holder.likeLayout.setOnClickListener(new LikedClickListener(this));
                    } else {
                        holder.likeIcon.setImageResource(R.drawable.main_page_like_icon);
                        holder.likeLayout.setOnClickListener(new LikeClickListener(this, photoBean, holder));
                    }

                    holder.commentLayout.setOnClickListener(new CommentOpenListener(this, timeLineBean, relation, position));
                } else {
                    // On a cache miss every photo field, image and listener is reset, so a
                    // recycled photo row shows nothing from the item it held before;
                    // setController(null) drops its previous image.
                    holder.contentText.setText("");
                    holder.fromText.setText("");
                    holder.photoView.setController(null);
                    holder.browseCountText.setText("");
                    holder.likeCountText.setText("");
                    holder.commentCountText.setText("");
                    holder.likeIcon.setImageResource(R.drawable.main_page_like_icon);
                    holder.browseLayout.setOnClickListener(null);
                    holder.likeLayout.setOnClickListener(null);
                    holder.commentLayout.setOnClickListener(null);
                }
                break;
        }

        return convertView;
    }
}
