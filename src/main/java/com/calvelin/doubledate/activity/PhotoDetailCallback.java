/*
 * Fills the photo detail screen once the photo data arrives. It sets the title, looks up the views
 * by id, and shows the author, the relative time, the content with highlighted hashtags and the
 * image sized by its ratio. It then attaches one click listener per action, each keeping this
 * callback as its parent to reach the host screen.
 */
package com.calvelin.doubledate.activity;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.DateUtils2;
import com.calvelin.doubledate.utils.DensityUtils;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.StringFormatUtils;
import com.calvelin.doubledate.views.UserView;
import com.calvelin.doubledate.views.like.CardLikeView;

import java.util.Date;

class PhotoDetailCallback implements DataCallback<PhotoBean> {
    final FindChannelActivity activity;

    PhotoDetailCallback(FindChannelActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures are ignored and the screen is left as it was.
     */
    @Override
    public void onFailure(Exception e) {

    }

    @Override
    public void onSuccess(PhotoBean bean) {
        if (bean == null) {
            return;
        }
        // The title is set before the user check, so a photo without a user still shows its title
        // while the rest stays unbound.
        activity.titleBar.setTitle(bean.itemTitle);
        User user = bean.user();
        if (user == null) {
            return;
        }
        UserView userView = (UserView) activity.findViewById(R.id.user_view);
        TextView time = (TextView) activity.findViewById(R.id.time);
        TextView contentText = (TextView) activity.findViewById(R.id.content_text);
        SimpleDraweeView imageView = (SimpleDraweeView) activity.findViewById(R.id.photo);
        LinearLayout likeLayout = (LinearLayout) activity.findViewById(R.id.like_ll);
        TextView likeCount = (TextView) activity.findViewById(R.id.like_count);
        TextView browseCount = (TextView) activity.findViewById(R.id.browse_count);
        ImageView more = (ImageView) activity.findViewById(R.id.more);
        CardLikeView like = (CardLikeView) activity.findViewById(R.id.like);
        ImageView chat = (ImageView) activity.findViewById(R.id.chat);
        ImageView share = (ImageView) activity.findViewById(R.id.share);

        userView.setData(user);
        userView.setOnClickListener(new PhotoAvatarClickListener(this, bean));

        // The time label is written only when createdAt is present, parses, and formats to
        // non-empty text; otherwise it keeps its previous text.
        if (bean.createdAt != null) {
            Date createdAt = DateUtils2.parseDateTime(bean.createdAt);
            if (createdAt != null) {
                Long createdLong = createdAt.getTime();
                Long now = System.currentTimeMillis();
                String value = DateUtils2.formatRelativeTime(createdLong, now);
                if (!TextUtils.isEmpty(value)) {
                    time.setText(value);
                }
            }
        }
        contentText.setText(Html.fromHtml(StringFormatUtils.highlightHashtags(bean.content)));

        if (bean.picPath != null) {
            float ratio = bean.ratio;
            // A zero or negative ratio is treated as 1.0, which then takes the full-width branch
            // below.
            if (ratio <= 0) {
                ratio = 1.0f;
            }
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // Portrait photos are limited to a square box the width of the screen
            if (ratio < 1.0f) {
                // For ratio 0.75 on a 1080-pixel-wide screen, the height becomes 1080 minus
                // dpToPx(20), and the width is then governed by the aspect ratio set below.
                int width = activity.getResources()
                                    .getDisplayMetrics().widthPixels -
                                    DensityUtils.dpToPx(20.0F);
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.height = width;
            } else {
                // A ratio of 1.0 or more fills the parent's width and lets the height wrap; for
                // example, a ratio of 1.5 gives a wide, full-width image.
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            imageView.setLayoutParams(layoutParams);
            imageView.setAspectRatio(ratio);
            ImageLoader.load(imageView, bean.picPath, ImageSize.SIZE_DEFAULT);
        }

        // The tap listener is attached whether or not a picture path exists.
        imageView.setOnClickListener(new PhotoImageClickListener(this, bean));
        like.setTextView(likeCount);
        like.setData(bean);
        browseCount.setText(StringFormatUtils.formatCount(bean.browseNum));

        // The chat button is dimmed to 0.2 alpha and loses its listener when the photo's author is
        // the current user.
        if (user.id.equals(DemoApplication.getCurrentUserId())) {
            chat.setAlpha(0.2f);
            chat.setOnClickListener(null);
        } else {
            chat.setAlpha(1.0f);
            chat.setOnClickListener(new PhotoChatClickListener(this, user, bean));
        }
        likeLayout.setOnClickListener(new PhotoLikeClickListener(this, bean));
        more.setOnClickListener(new PhotoMoreClickListener(this, bean));
        // The share listener also carries the image view, so sharePhoto receives it along with the
        // photo.
        share.setOnClickListener(new PhotoShareClickListener(this, bean, imageView));
    }
}
