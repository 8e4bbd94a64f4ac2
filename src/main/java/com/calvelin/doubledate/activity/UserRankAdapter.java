/*
 * Supplies ranking rows to a list from UserRankActivity's rankList. When the activity reports a
 * ready user, it adds an extra row at the top for that user's own rank. In that case getView
 * shifts positions by one: adapter position 0 becomes index -1 (the own row), and position n reads
 * rankList entry n-1. Row views are inflated once, and their child views are cached in a
 * RankItemViewHolder stored as the view's tag. The own row's share action leads to shareRank,
 * which opens a dialog whose two listeners carry the same URL, text and logo bitmap.
 */
package com.calvelin.doubledate.activity;

import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.newbilityuser.NewbilityUser;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

class UserRankAdapter extends BaseAdapter {

    /**
     * Source of all row data: rankList, receiveBean, user and isUserReady are read from it on
     * every call, so the adapter keeps no copy of its own.
     */
    final UserRankActivity activity;

    public UserRankAdapter(UserRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Counts the rank entries plus one for the own row when the user is ready. For example, 5
        // entries with a ready user give 6, and a null or empty list with a ready user gives 1.
        int count = 0;
        if (activity.rankList != null && activity.rankList.size() > 0) {
            count += activity.rankList.size();
        }
        if (activity.isUserReady()) {
            count += 1;
        }
        return count;
    }

    public NewbilityUser getRankUser(int position) {
        // With a ready user, index -1 is the own row, which has no list entry, so null is
        // returned. Any other index goes straight to rankList and must be within its bounds.
        if (activity.isUserReady() && position == -1) {
            return null;
        }
        return (NewbilityUser) activity.rankList.get(position);
    }

    @Override
    public Object getItem(int i) {
        return getRankUser(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder is filled either by a fresh inflation or from the recycled view's tag before
        // any branch reads it.
        RankItemViewHolder holder = null;
        View view = convertView;
        if (activity.isUserReady()) {
            // The first row (index -1) shows the current user's own rank.
            int index = position - 1;
            // Position 0 gets null through the -1 case; position 3 reads rankList entry 2.
            NewbilityUser user = getRankUser(index);
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            // The empty Views returned below carry no tag, so when one comes back for recycling it
            // is replaced by a freshly inflated row instead of being cast to a holder.
            if (view == null || view.getTag() == null) {
                holder = new RankItemViewHolder(this);
                // With attachToRoot false, the parent only supplies layout parameters, and the
                // list attaches the returned row itself.
                view = inflater.inflate(R.layout.item_user_rank, parent, false);
                holder.itemView = view.findViewById(R.id.item_view);
                holder.topSpace = (Space) view.findViewById(R.id.top_space);
                holder.bottomSpace = (Space) view.findViewById(R.id.bottom_space);
                holder.divider = view.findViewById(R.id.divider);
                holder.rankText = (TextView) view.findViewById(R.id.rank_tv);
                holder.rankIcon = (ImageView) view.findViewById(R.id.rank_iv);
                holder.photo = (SimpleDraweeView) view.findViewById(R.id.photo);
                holder.nameText = (TextView) view.findViewById(R.id.name);
                holder.likeCountText = (TextView) view.findViewById(R.id.like_count);
                holder.shareText = (TextView) view.findViewById(R.id.share);
                // Storing the holder as the tag lets later recycling of this view skip the
                // findViewById lookups.
                view.setTag(holder);
            } else {
                holder = (RankItemViewHolder) view.getTag();
            }
            if (index == -1) {
                // Without receiveBean there is no rank to show, so an empty View is returned
                // instead of the own row.
                if (activity.receiveBean == null) {
                    return new View(activity);
                }
                // Recycled views keep the previous row's visibility, so every view shown or hidden
                // here is set again in the list-row branch.
                holder.topSpace.setVisibility(View.VISIBLE);
                holder.bottomSpace.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.GONE);
                holder.shareText.setVisibility(View.VISIBLE);
                // Ranks 1 to 3 show a medal icon and higher ranks show the number; a rank of 0 or
                // below hides both views.
                if (activity.receiveBean.myRank == 1) {
                    holder.rankIcon.setVisibility(View.VISIBLE);
                    holder.rankText.setVisibility(View.GONE);
                    holder.rankIcon.setImageResource(R.drawable.icon_explorer_top1);
                } else if (activity.receiveBean.myRank == 2) {
                    holder.rankIcon.setVisibility(View.VISIBLE);
                    holder.rankText.setVisibility(View.GONE);
                    holder.rankIcon.setImageResource(R.drawable.icon_explorer_top2);
                } else if (activity.receiveBean.myRank == 3) {
                    holder.rankIcon.setVisibility(View.VISIBLE);
                    holder.rankText.setVisibility(View.GONE);
                    holder.rankIcon.setImageResource(R.drawable.icon_explorer_top3);
                } else if (activity.receiveBean.myRank > 3) {
                    holder.rankIcon.setVisibility(View.GONE);
                    holder.rankText.setVisibility(View.VISIBLE);
                    holder.rankText.setText(String.valueOf(activity.receiveBean.myRank));
                } else {
                    holder.rankIcon.setVisibility(View.GONE);
                    holder.rankText.setVisibility(View.GONE);
                }

                // When activity.user is null, the name and photo views are left unchanged.
                if (activity.user != null) {
                    holder.nameText.setText(activity.user.nickname);
                    ImageLoader.loadImage(holder.photo, activity.user.picPath, ImageSize.SIZE_MIDDLE);
                }
                // The label embeds receiveBean.myLikeNum as this week's likes.
                holder.likeCountText.setText("本周收获" + activity.receiveBean.myLikeNum + "个喜欢");
                // The share action is offered only when the like count is not zero. A new
                // ShareClickListener is attached on each bind.
                if (activity.receiveBean.myLikeNum == 0) {
                    holder.shareText.setVisibility(View.GONE);
                } else {
                    holder.shareText.setVisibility(View.VISIBLE);
                    holder.shareText.setOnClickListener(new ShareClickListener(this));
                }
                // Tapping the own row opens the current user's profile instead of a ranked
                // entry's.
                holder.itemView.setOnClickListener(new ProfileClickListener(this));
            } else if (user == null) {
                return new View(activity);
            } else {
                // List rows drop the spacing and share action used by the own row.
                holder.topSpace.setVisibility(View.GONE);
                holder.bottomSpace.setVisibility(View.GONE);
                if (index == getCount() - 1) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }
                holder.shareText.setVisibility(View.GONE);
                // The rank comes from the list index: indexes 0 to 2 get the three medal icons,
                // and later ones show index + 1, so index 4 (position 5) shows 5.
                if (index == 0) {
                    holder.rankIcon.setVisibility(View.VISIBLE);
                    holder.rankText.setVisibility(View.GONE);
                    holder.rankIcon.setImageResource(R.drawable.icon_explorer_top1);
                } else if (index == 1) {
                    holder.rankIcon.setVisibility(View.VISIBLE);
                    holder.rankText.setVisibility(View.GONE);
                    holder.rankIcon.setImageResource(R.drawable.icon_explorer_top2);
                } else if (index == 2) {
                    holder.rankIcon.setVisibility(View.VISIBLE);
                    holder.rankText.setVisibility(View.GONE);
                    holder.rankIcon.setImageResource(R.drawable.icon_explorer_top3);
                } else if (index > 2) {
                    holder.rankIcon.setVisibility(View.GONE);
                    holder.rankText.setVisibility(View.VISIBLE);
                    holder.rankText.setText(String.valueOf(index + 1));
                }
                // A null User leaves the name and photo from any earlier binding of this view.
                User theUser = user.user();
                if (theUser != null) {
                    holder.nameText.setText(theUser.nickname);
                    ImageLoader.loadImage(holder.photo, theUser.picPath, ImageSize.SIZE_MIDDLE);
                }
                // List rows show the entry's score as the like count.
                holder.likeCountText.setText("本周收获" + user.score + "个喜欢");
                // Each bind attaches a listener for this row's entry, so a recycled view opens the
                // profile of the entry it now shows.
                holder.itemView.setOnClickListener(new RankAvatarClickListener(this, user));
            }
        } else {
            // Without a ready user, positions map straight to rankList, so position 0 is the first
            // entry.
            NewbilityUser user = getRankUser(position);
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            if (view == null || view.getTag() == null) {
                holder = new RankItemViewHolder(this);
                view = inflater.inflate(R.layout.item_user_rank, parent, false);
                holder.itemView = view.findViewById(R.id.item_view);
                holder.topSpace = (Space) view.findViewById(R.id.top_space);
                holder.bottomSpace = (Space) view.findViewById(R.id.bottom_space);
                holder.divider = view.findViewById(R.id.divider);
                holder.rankText = (TextView) view.findViewById(R.id.rank_tv);
                holder.rankIcon = (ImageView) view.findViewById(R.id.rank_iv);
                holder.photo = (SimpleDraweeView) view.findViewById(R.id.photo);
                holder.nameText = (TextView) view.findViewById(R.id.name);
                holder.likeCountText = (TextView) view.findViewById(R.id.like_count);
                holder.shareText = (TextView) view.findViewById(R.id.share);
                view.setTag(holder);
            } else {
                holder = (RankItemViewHolder) view.getTag();
            }
            // A null entry is drawn as an empty View, as in the shifted branch.
            if (user == null) {
                return new View(activity);
            }
            holder.topSpace.setVisibility(View.GONE);
            holder.bottomSpace.setVisibility(View.GONE);
            // The last position hides the divider so no line follows the final row; with 10
            // entries that is position 9.
            if (position == getCount() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            holder.shareText.setVisibility(View.GONE);
            // Same medal rule as above, applied to the unshifted position: positions 0 to 2 get
            // icons, and position 3 shows 4.
            if (position == 0) {
                holder.rankIcon.setVisibility(View.VISIBLE);
                holder.rankText.setVisibility(View.GONE);
                holder.rankIcon.setImageResource(R.drawable.icon_explorer_top1);
            } else if (position == 1) {
                holder.rankIcon.setVisibility(View.VISIBLE);
                holder.rankText.setVisibility(View.GONE);
                holder.rankIcon.setImageResource(R.drawable.icon_explorer_top2);
            } else if (position == 2) {
                holder.rankIcon.setVisibility(View.VISIBLE);
                holder.rankText.setVisibility(View.GONE);
                holder.rankIcon.setImageResource(R.drawable.icon_explorer_top3);
            } else if (position > 2) {
                holder.rankIcon.setVisibility(View.GONE);
                holder.rankText.setVisibility(View.VISIBLE);
                holder.rankText.setText(String.valueOf(position + 1));
            }
            User theUser = user.user();
            if (theUser != null) {
                holder.nameText.setText(theUser.nickname);
                ImageLoader.loadImage(holder.photo, theUser.picPath, ImageSize.SIZE_MIDDLE);
            }
            holder.likeCountText.setText("本周收获" + user.score + "个喜欢");
            holder.itemView.setOnClickListener(new RankAvatarClickListener(this, user));
        }
        return view;
    }

    /**
     * Builds the share text for the current user's rank and shows a dialog offering session and
     * timeline sharing. It does nothing when the current user is not in the cache or receiveBean
     * is absent.
     */
    final void shareRank() {
        User user = CacheUtils.getUser(DemoApplication.getCurrentUserId());
        if (user == null || activity.receiveBean == null) {
            return;
        }
        // Gender 1 selects the male label; any other value selects the female label.
        final String gender = (user.gender == 1) ? "男" : "女";
        final int myRank = activity.receiveBean.myRank;
        final String myRankPercent = activity.receiveBean.myRankPercent;
        // The share URL carries the current user id as its user_id parameter.
        final String shareUrl = "http://www.rankshare.example/share/like?user_id=" + DemoApplication.getCurrentUserId();
        final String shareText;
        // Ranks 1 to 9 are quoted directly. Rank 0, negative ranks and ranks of 10 or more use the
        // percentage text, so rank 12 with myRankPercent "85" reports beating 85% of the others.
        if (myRank > 0 && myRank < 10) {
            shareText = "我在小聚的" + gender + "神榜中排名第" + myRank + "! 我一点也不得瑟～";
        } else {
            shareText = "我在小聚的" + gender + "神榜排名中超过了" + myRankPercent + "％的小伙伴！我一点也不得瑟～";
        }
        // The logo bitmap is decoded once here and shared by both listeners.
        final Bitmap shareBitmap = BitmapFactory.decodeResource(DemoApplication.getInstance().getResources(), R.drawable.share_app_logo);
        // Both listeners get this dialog, so either choice dismisses it after sharing.
        final WechatShareDialog dialog = new WechatShareDialog(activity);
        dialog.setFriendClickListener(new WechatSessionShareListener(this, shareUrl, shareText, shareBitmap, dialog));
        dialog.setMomentsClickListener(new WechatTimelineShareListener(this, shareUrl, shareText, shareBitmap, dialog));
        dialog.show();
    }

}
