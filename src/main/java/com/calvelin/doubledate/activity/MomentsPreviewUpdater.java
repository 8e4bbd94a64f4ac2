/*
 * Fills a profile's moments preview from a UserMoments result: a total count, up to four
 * thumbnails and the first comment. Photos take the thumbnail slots first, and created-activity
 * covers fill whatever slots remain. Rows with no data are hidden, and the shared container's
 * visibility follows from the comment row and the partner layout. Whether or not moments is null,
 * it ends by setting the activity's browse-loaded flag and calling checkLoadComplete.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.beans.usermoment.UserMomentItem;
import com.calvelin.doubledate.beans.usermoment.UserMoments;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.views.CommentView;

import java.util.List;

class MomentsPreviewUpdater implements Runnable {
    final UserMomentsCallback holder;
    final UserMoments moments;

    MomentsPreviewUpdater(UserMomentsCallback holder, UserMoments moments) {
        this.holder = holder;
        this.moments = moments;
    }

    @Override
    public void run() {
        if(this.moments != null) {
            UserMomentItem photos = this.moments.photos;
            // preview slots, filled in this order
            int[] photoIds = new int[]{
                    R.id.photo1,
                    R.id.photo2,
                    R.id.photo3,
                    R.id.photo4};
            // A positive photo count shows that count first. The activity branch below may
            // overwrite it with a combined total.
            if(photos != null && photos.count > 0) {
                this.holder.momentsView.setNumberText(photos.count + "");
                List photoData = photos.data;
                if(photoData != null && photoData.size() > 0) {
                    // At most four entries are shown (index 0..3), and never more than data holds.
                    // If count is 4 but data has only 2 entries, only photo1 and photo2 get
                    // images.
                    for(int index = 0; index < photoData.size() && index <= 3; ++index) {
                        int viewId = photoIds[index];
                        if (viewId != 0) {
                            ImageLoader.display((SimpleDraweeView) this.holder.activity.findViewById(viewId), ((PhotoBean) photoData.get(index)).picPath, ImageSize.SIZE_LITTLE);
                        }
                    }
                }
            }

            // Four or more photos fill every slot, so activities only add to the shown number. For
            // example, 5 photos and 3 created activities display "8".
            if(photos != null && photos.count >= 4) {
                if(this.moments.createdActivities != null) {
                    // The ints are added before the string concatenation, because evaluation runs
                    // left to right, so this shows a sum and not two numbers joined together.
                    this.holder.momentsView.setNumberText(this.moments.createdActivities.count + photos.count + "");
                }
            } else {
                UserMomentItem createdActivities = this.moments.createdActivities;
                // The preview is hidden only when there are neither created activities nor photos.
                // Photos alone keep it visible with the count already set.
                if(createdActivities == null || createdActivities.count <= 0) {
                    if(photos == null || photos.count <= 0) {
                        this.holder.momentsView.setVisibility(View.GONE);
                    }
                } else {
                    List activityIds = createdActivities.data;
                    // The first free slot is the photo count. With 1 photo and created activities
                    // counted 5 but listing 2 ids, the text is "6", photo2 and photo3 get covers,
                    // and slot 3 stops the loop.
                    int i = photos == null ? 0 : photos.count;

                    this.holder.momentsView.setNumberText(createdActivities.count + i + "");

                    // activity covers fill the slots left after the photos
                    for(int slot = i; slot < 4 && slot <= 3; ++slot) {
                        // A slot below zero, which is possible only from a negative photo count,
                        // maps to no view and is skipped.
                        int viewId = slot >= 0 ? photoIds[slot] : 0;
                        if(viewId != 0) {
                            SimpleDraweeView photoView = (SimpleDraweeView)this.holder.activity.findViewById(viewId);
                            // The loop stops once the activity id list runs out, so leftover slots
                            // keep whatever image they already had.
                            if ((slot - i) >= activityIds.size()) {
                                break;
                            }
                            // Each activity id is resolved through the home-activity cache to get
                            // its cover path.
                            ImageLoader.display(photoView, CacheUtils.getHomeActivity((String) activityIds.get(slot - i)).getPicPath(), ImageSize.SIZE_LITTLE);
                        }
                    }
                }
            }

            UserMomentItem comments = this.moments.comments;
            // A positive comment count shows the count and binds the first comment. Otherwise the
            // comment row is hidden.
            if(comments != null && comments.count > 0) {
                this.holder.moreView.setNumberText(comments.count + "");
                List commentData = comments.data;
                if(commentData != null && commentData.size() > 0) {
                    Comment bean = (Comment)commentData.get(0);
                    ((CommentView)this.holder.activity.findViewById(R.id.comment_tv)).setData(bean);
                }
            } else {
                this.holder.moreView.setVisibility(View.GONE);
            }

            // Uses the same mask as the empty case. The container becomes GONE only when both the
            // comment row and partner_layout are GONE (8 & 8 & 8); if either is VISIBLE or
            // INVISIBLE the result is 0, which is VISIBLE.
            this.holder.view.setVisibility(this.holder.moreView.getVisibility() & this.holder.activity.findViewById(R.id.partner_layout).getVisibility() & View.GONE);
        }

        // Runs even when moments is null, so the page's load check always gets this part's
        // completion.
        this.holder.activity.browseLoaded = true;
        this.holder.activity.checkLoadComplete();
    }
}
