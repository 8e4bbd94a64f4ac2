package com.calvelin.doubledate.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.DensityUtils;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One cell of a horizontal user strip: round head picture over the nickname; a tap opens the
 * user's profile.
 */
class UserItemHolder extends RecyclerView.ViewHolder {
    final SimpleDraweeView avatarView;
    final TextView nameView;

    /**
     * Private, so cells are only made through create, which guarantees the avatar and name are
     * children of itemView.
     */
    private UserItemHolder(LinearLayout itemView, SimpleDraweeView avatarView, TextView nameView) {
        super(itemView);
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    static UserItemHolder create(ViewGroup parent) {
        Context context = parent.getContext();
        // The avatar is 56 dp square, with 6 dp of padding on all four sides of the cell.
        int size = DensityUtils.dpToPx(56, context);
        int padding = DensityUtils.dpToPx(6, context);
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(padding, padding, padding, padding);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        SimpleDraweeView avatar = new SimpleDraweeView(context);
        // The avatar is clipped to a circle, and default_avatar shows until a picture loads or
        // when there is no picture.
        avatar.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        avatar.getHierarchy().setPlaceholderImage(R.drawable.default_avatar, ScalingUtils.ScaleType.FIT_XY);
        cell.addView(avatar, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        // The name is capped slightly wider than the avatar. At density 2.0 that is 112 + 12 = 124
        // px, and longer names end in an ellipsis on one line.
        name.setMaxWidth(size + padding);
        cell.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new UserItemHolder(cell, avatar, name);
    }

    void bind(final User user) {
        // A recycled cell is cleared of its image, text and click so that nothing from a previous
        // user is left showing.
        if (user == null) {
            ImageLoader.loadImage(avatarView, null);
            nameView.setText("");
            itemView.setOnClickListener(null);
            return;
        }
        ImageLoader.loadImage(avatarView, user.picPath, ImageSize.SIZE_LITTLE);
        nameView.setText(user.nickname);
        // The listener captures the user passed to this bind, and the next bind replaces it.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TYPE_OTHER opens the profile as another user's profile.
                PersonalProfileActivity.launchFromContext(v.getContext(), user.id, PersonalProfileActivity.TYPE_OTHER);
            }
        });
    }
}
