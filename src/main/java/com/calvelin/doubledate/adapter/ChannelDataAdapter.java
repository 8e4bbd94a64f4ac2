/*
 * Builds feed rows from a list of channel entries, each a photo or an activity, looked up by id in
 * CacheUtils at bind time. getView picks a layout from the entry's type and reuses a recycled row
 * only when its tag holds the matching holder. It then fills the row and wires small listener
 * objects that call back into this adapter's package-private methods for menus, delete requests,
 * sharing and join actions. An entry whose id, cached bean, owner or relation is missing renders
 * as an empty View. refresh depends on setActionHandler having been called first.
 */
package com.calvelin.doubledate.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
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
import com.calvelin.doubledate.activity.WechatShareDialog;
import com.calvelin.doubledate.beans.ChannelData;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.helper.SignUpDialog;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.utils.AppUtils;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.BitmapUtils;
import com.calvelin.doubledate.utils.DateUtils2;
import com.calvelin.doubledate.utils.DensityUtils;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.StringFormatUtils;
import com.calvelin.doubledate.views.ActivityInfoView;
import com.calvelin.doubledate.views.DoubleView;
import com.calvelin.doubledate.views.UserView;
import com.calvelin.doubledate.views.like.CardLikeView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChannelDataAdapter extends BaseAdapter {
    /**
     * The only type value treated as a photo; every other type takes the activity branch.
     */
    private static final int TYPE_PHOTO = 1;
    Activity activity;
    /**
     * The adapter's own list; setChannels copies the caller's entries into it.
     */
    List<ChannelData> channels;
    private SignUpDialog actionHandler;
    /**
     * Off by default; when on, rows that carry a channel title show a header.
     */
    private boolean showChannelTitle;

    public ChannelDataAdapter(Activity activity, List<ChannelData> channelDatas) {
        this.showChannelTitle = false;
        this.activity = activity;
        setChannels(channelDatas);
    }

    public void setShowChannelTitle(boolean showChannelTitle) {
        this.showChannelTitle = showChannelTitle;
    }

    public void setChannels(List<ChannelData> channelDatas) {
        // A null argument leaves the current entries as they are; otherwise the same list object
        // is cleared and refilled.
        if (channelDatas != null) {
            if (channels == null) {
                channels = new ArrayList<>();
            } else {
                channels.clear();
            }
            channels.addAll(channelDatas);
        }
    }

    @Override
    public int getCount() {
        // Stays 0 until a non-null list has been set.
        return channels == null ? 0 : channels.size();
    }

    public ChannelData getChannel(int position) {
        return channels.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getChannel(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow row order rather than the entry.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Three view types are declared for recycling; getItemViewType passes the entry's raw type
        // value through.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return getChannel(position).type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelData data = getChannel(position);
        // Returns an empty view when the bean cannot be found, so the row shows nothing.
        if (data == null) {
            return new View(activity);
        }

        String targetId = data.id;
        int type = data.type;
        // An entry with no id cannot be looked up, so it gets an empty row too.
        if (TextUtils.isEmpty(targetId)) {
            return new View(activity);
        }

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (type == TYPE_PHOTO) {  // photo
            // The bean is read from the cache on every bind, so cached updates show on the next
            // redraw.
            PhotoBean photo = CacheUtils.getPhoto(targetId);
            if (photo == null) {
                return new View(activity);
            }
            final User user = photo.user();
            // The row needs the owner for the avatar and the chat button, so a photo without a
            // user is not drawn.
            if (user == null) {
                return new View(activity);
            }

            PhotoViewHolder holder;
            // The tag check is needed because a recycled view may be an activity row or an empty
            // View with no tag.
            if (convertView == null || !(convertView.getTag() instanceof PhotoViewHolder)) {
                // create ViewHolder

                holder = new PhotoViewHolder();
                // Inflated against the parent but not attached, so the parent's layout params
                // apply to the row.
                convertView = inflater.inflate(R.layout.item_channel_photo, parent, false);
                holder.headLayout = (LinearLayout) convertView.findViewById(R.id.channel_title_layout);
                holder.titleView = (TextView) convertView.findViewById(R.id.channel_title);
                holder.userView = (UserView) convertView.findViewById(R.id.user_view);
                holder.dateView = (TextView) convertView.findViewById(R.id.time);
                holder.placeView = (TextView) convertView.findViewById(R.id.content_text);
                holder.coverImage = (SimpleDraweeView) convertView.findViewById(R.id.photo);
                holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.like_ll);
                // Holder fields are named differently from the ids they hold: timeView is the like
                // count, statusView the browse count, badgeImage the more button, shareImage the
                // chat button and moreImage the share button.
                holder.timeView = (TextView) convertView.findViewById(R.id.like_count);
                holder.statusView = (TextView) convertView.findViewById(R.id.browse_count);
                holder.badgeImage = (ImageView) convertView.findViewById(R.id.more);

                holder.likeView = (CardLikeView) convertView.findViewById(R.id.like);
                holder.shareImage = (ImageView) convertView.findViewById(R.id.chat);
                holder.moreImage = (ImageView) convertView.findViewById(R.id.share);

                convertView.setTag(holder);
            } else {
                holder = (PhotoViewHolder) convertView.getTag();
            }

            // fill user avatar
            holder.userView.setData(user);
            // A new listener object is made on every bind, so it holds the photo currently in the
            // row rather than one from a recycled row.
            holder.userView.setOnClickListener(new AvatarClickListener(this, photo));

            if (photo.createdAt != null) {
                // The relative time is only written when the date parses and formats to non-empty
                // text.
                Date date = DateUtils2.parseDateTime(photo.createdAt);
                if (date != null) {
                    Long dateLong = date.getTime();
                    Long nowLong = System.currentTimeMillis();
                    String timeString = DateUtils2.formatRelativeTime(dateLong, nowLong);
                    if (!TextUtils.isEmpty(timeString)) {
                        holder.dateView.setText(timeString);
                    }
                }
            }
            // Hashtags in the content are wrapped in HTML markup, which is then parsed into styled
            // text.
            holder.placeView.setText(Html.fromHtml(StringFormatUtils.highlightHashtags(photo.content)));

            if (photo.picPath != null) {
                // A ratio of zero or less is treated as 1, a square image.
                float ratio = photo.ratio <= 0 ? 1f : photo.ratio;

                final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.coverImage.getLayoutParams();
                // For portrait images (ratio below 1), the height is fixed to the screen width
                // minus 20dp and the width wraps; on a 1080px screen where 20dp is 60px, the
                // height is 1020px. Other images fill the width and take their height from the
                // aspect ratio.
                if (ratio < 1) {
                    int w = activity.getResources().getDisplayMetrics().widthPixels-DensityUtils.dpToPx(20);
                    layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = w;
                } else {
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
                holder.coverImage.setLayoutParams(layoutParams);

                holder.coverImage.setAspectRatio(ratio);

                ImageLoader.loadImage(holder.coverImage, photo.picPath, ImageSize.SIZE_DEFAULT);
            }
            holder.likeView.setTextView(holder.timeView);
            holder.likeView.setData(photo);

            holder.statusView.setText(StringFormatUtils.formatCount(photo.browseNum));
            if (user.id.equals(DemoApplication.getCurrentUserId())) {
                // hide self photo chat
                holder.shareImage.setAlpha(0.2f);
                holder.shareImage.setOnClickListener(null);
            } else {
                // Full alpha is restored here, so a recycled row that was dimmed for the current
                // user's photo does not stay dimmed.
                holder.shareImage.setAlpha(1f);
                holder.shareImage.setOnClickListener(new ChannelPhotoChatClickListener(this, user, photo));
            }
            holder.bottomLayout.setOnClickListener(new PhotoLikeClickListener(this, photo));
            // The more button receives the position, so a later delete can refer to this row.
            holder.badgeImage.setOnClickListener(new PhotoItemClickListener(this, position, photo));
            // The share button receives the holder, so sharing can capture the cover image view.
            holder.moreImage.setOnClickListener(new PhotoCoverClickListener(this, photo, holder));
            // The header appears only when titles are enabled and the photo has a non-empty item
            // title; otherwise it is hidden for recycled rows.
            if (showChannelTitle && !TextUtils.isEmpty(photo.itemTitle)) {
                holder.headLayout.setVisibility(View.VISIBLE);
                holder.titleView.setText(photo.itemTitle);
                holder.headLayout.setOnClickListener(new FindChannelClickListener(this, photo));
            } else {
                holder.headLayout.setVisibility(View.GONE);
            }
            holder.coverImage.setOnClickListener(new PhotoViewClickListener(this, photo));

            return convertView;

        } else { // activity
            // Activity branch: any type other than TYPE_PHOTO is looked up as a home activity.
            final HomeActivity homeActivity = CacheUtils.getHomeActivity(targetId);
            if (homeActivity == null) {
                return new View(activity);
            }
            Relation doublers = homeActivity.relation();
            // The double view needs the pair of users, so an activity without a relation is not
            // drawn.
            if (doublers == null) {
                return new View(activity);
            }

            // fill data
            ActivityViewHolder holder;
            if (convertView == null || !(convertView.getTag() instanceof ActivityViewHolder)) {
                // create ViewHolder

                holder = new ActivityViewHolder();
                convertView = inflater.inflate(R.layout.item_channel_activity, parent, false);
                holder.headLayout = (LinearLayout) convertView.findViewById(R.id.channel_title_layout);
                holder.titleView = (TextView) convertView.findViewById(R.id.channel_title);

                holder.doubleView = (DoubleView) convertView.findViewById(R.id.double_view);
                holder.infoView = (ActivityInfoView) convertView.findViewById(R.id.activity_info_view);
                holder.subtitleView = (TextView) convertView.findViewById(R.id.btn);
                holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.like_ll);
                holder.timeView = (TextView) convertView.findViewById(R.id.like_count);
                holder.statusView = (TextView) convertView.findViewById(R.id.browse_count);
                // In this layout, coverImage holds the more button, not an image.
                holder.coverImage = (ImageView) convertView.findViewById(R.id.more);

                holder.likeView = (CardLikeView) convertView.findViewById(R.id.like);
                holder.shareImage = (ImageView) convertView.findViewById(R.id.chat);
                holder.moreImage = (ImageView) convertView.findViewById(R.id.share);

                convertView.setTag(holder);
            } else {
                holder = (ActivityViewHolder) convertView.getTag();
            }
            holder.doubleView.setData(doublers);
            holder.doubleView.setOnClickListener(new EmptyClickListener(this));
            holder.infoView.setData(homeActivity);

            holder.likeView.setTextView(holder.timeView);
            holder.likeView.setData(homeActivity);

            holder.statusView.setText(StringFormatUtils.formatCount(homeActivity.browseNum));

            // The join button's look and action depend on who the current user is and on the join
            // records; see bindJoinButton.
            bindJoinButton(holder.subtitleView, homeActivity);

            // Either of the activity's two users counts as an owner, and for owners the comment
            // button is dimmed and disabled.
            if (homeActivity.userId1.equals(DemoApplication.getCurrentUserId())
                    || homeActivity.userId2.equals(DemoApplication.getCurrentUserId())) {
                holder.shareImage.setAlpha(0.2f);
                holder.shareImage.setOnClickListener(null);
            } else {
                holder.shareImage.setAlpha(1f);
                holder.shareImage.setOnClickListener(new CommentClickListener(this, homeActivity));
            }

            holder.bottomLayout.setOnClickListener(new LikeUsersClickListener(this, homeActivity));
            // As with photos, the more button receives the position for later delete callbacks.
            holder.coverImage.setOnClickListener(new ActivityLikeClickListener(this, position, homeActivity));

            holder.moreImage.setOnClickListener(new ActivityRemoveClickListener(this, homeActivity));

            if (showChannelTitle && !TextUtils.isEmpty(homeActivity.channelId)) {
                holder.headLayout.setVisibility(View.VISIBLE);
                // The header title is looked up from the activity's channel id.
                holder.titleView.setText(AppUtils.findPhotoChannelTitle(homeActivity.channelId));
                holder.headLayout.setOnClickListener(new ActivityChannelClickListener(this, homeActivity));
            } else {
                holder.headLayout.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    /**
     * Sends a delete request for the activity's id; the callback receives the row position.
     */
    void reportActivity(int position, HomeActivity homeActivity) {
        if (homeActivity != null) {
            ApiRequestManager.deleteActivity(homeActivity.id, new ActivityDeleteCallback(this, position));
        }
    }

    /**
     * Sends a delete request for the photo's id; the callback receives the row position.
     */
    void reportPhoto(int position, PhotoBean photo) {
        if (photo != null) {
            ApiRequestManager.deletePhoto(photo.id, new PhotoDeleteCallback(this, position));
        }
    }

    void showActivityMenu(final int position, final HomeActivity homeActivity) {
        if (homeActivity != null) {
            String[] items;
            // Owners, meaning either of the two users, see one menu item and everyone else sees
            // another; the listener gets the items array so it can map the chosen index back to
            // its label.
            if (DemoApplication.getCurrentUserId().equals(homeActivity.userId1)
                    || DemoApplication.getCurrentUserId().equals(homeActivity.userId2)) {
                items = new String[]{ "删除" };
            } else {
                items = new String[]{ "举报" };
            }
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setItems(items, new ActivityMenuListener(this, items, homeActivity, position))
                    .create();
            dialog.show();
        }
    }

    void showPhotoMenu(final int position, final PhotoBean photo) {
        if (photo != null) {
            String[] items;
            // Ownership here is checked through the photo's userId field, not through its user
            // object.
            if (photo.userId.equals(DemoApplication.getCurrentUserId())) {
                items = new String[]{ "删除" };
            } else {
                items = new String[]{ "举报" };
            }
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setItems(items, new PhotoMenuListener(this, items, photo, position)).create();
            dialog.show();
        }
    }

    void sharePhoto(PhotoBean photo, SimpleDraweeView photoView) {
        if (photo != null) {
            // A 100x100 capture of the cover view is passed to both share targets for use as a
            // thumbnail.
            final Bitmap bitmap = BitmapUtils.captureView(photoView, 100, 100);

            Dialog d = new WechatShareDialog(activity);
            WechatShareDialog shareDialog = (WechatShareDialog) d;
            shareDialog.setFriendClickListener(new WechatShareListener(this, photo, bitmap, shareDialog));
            shareDialog.setMomentsClickListener(new WechatMomentsShareListener(this, photo, bitmap, shareDialog));
            shareDialog.setShareText("分享活动到微信");
            d.show();
        }
    }

    private void loadSignupStatus(final String targetId, final TextView tv) {
        // The count is fetched asynchronously, and the callback receives the button it should
        // update.
        ApiRequestManager.fetchJoinCount(targetId, new JoinCountCallback(this, tv));
    }

    private void shareActivity(HomeActivity homeActivity) {
        if (homeActivity != null) {
            new UmengEventV2("activity_share_click").send();
            Dialog dialog = new WechatShareDialog(activity);
            WechatShareDialog shareDialog = (WechatShareDialog) dialog;

            shareDialog.setFriendClickListener(new ActivityWechatShareListener(this, homeActivity, shareDialog));
            shareDialog.setMomentsClickListener(new ActivityMomentsShareListener(this, homeActivity, shareDialog));
            shareDialog.setShareText("分享活动到微信");
            dialog.show();
        }
    }

    final void refresh(HomeActivity homeActivity) {
        // setActionHandler must have been called before this runs.
        actionHandler.show(homeActivity, false);
    }

    void bindJoinButton(TextView tv, HomeActivity homeActivity) {
        // Background and text color are reset first, because a recycled button may still carry the
        // gray style from another row.
        tv.setBackgroundResource(R.drawable.red_bg_4dp_corner_selector);
        tv.setTextColor(activity.getResources().getColor(R.color.white));
        // The first branch is for owners: a management action, with the join count loaded onto the
        // button.
        if (homeActivity.userId1.equals(DemoApplication.getCurrentUserId())
                || homeActivity.userId2.equals(DemoApplication.getCurrentUserId())) {
            tv.setText("报名管理");
            tv.setOnClickListener(new JoinClickListener(this, homeActivity));
            loadSignupStatus(homeActivity.id, tv);
        } else if (homeActivity.activityJoin != null
                || homeActivity.activityJoinSingle != null) {
            // Among joined users, only an activityJoin with status 1 gets the chat action. Any
            // other joined case, including a single-person join, gets the gray style and the
            // cancel action.
            if (homeActivity.activityJoin != null && homeActivity.activityJoin.status == 1) {
                tv.setText("活动成功");
                tv.setOnClickListener(new ChatClickListener(this, homeActivity));
            } else {
                tv.setBackgroundResource(R.drawable.gray_bg_4dp_corner_selector);
                tv.setTextColor(activity.getResources().getColor(R.color.common_text_gray));
                tv.setText("已报名");
                tv.setOnClickListener(new CancelJoinClickListener(this, homeActivity, tv));
            }
        } else {
            // Users with no join record get the want-go action.
            tv.setText("想去");
            tv.setOnClickListener(new WantGoClickListener(this, homeActivity));
        }
    }

    public void setActionHandler(SignUpDialog actionHandler) {
        this.actionHandler = actionHandler;
    }
}
