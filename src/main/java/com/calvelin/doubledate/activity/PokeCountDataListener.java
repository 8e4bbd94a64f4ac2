/*
 * Fills the poke list header with the current user's poke count once the user cache delivers the
 * User. The number is styled larger and red between two fixed text pieces. A failed lookup leaves
 * the text unchanged.
 */
package com.calvelin.doubledate.activity;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.DensityUtils;

class PokeCountDataListener implements DataCallback<User> {
    final PokeUsersAdapter adapter;
    final TextView view;

    PokeCountDataListener(PokeUsersAdapter adapter, TextView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onSuccess(User user) {
        // A null user leaves the header text as it was.
        if(user != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("你被好感了");
            // For pokeNum 12 the header reads the prefix, then "12" styled, then the suffix. Only
            // the number carries the spans.
            SpannableString count = new SpannableString(String.valueOf(user.pokeNum));
            // The number is set to 18dp converted to pixels. Flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended after the number does not inherit
            // the size or colour.
            count.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(18.0F, this.adapter.activity)), 0, count.length(), 33);
            count.setSpan(new ForegroundColorSpan(this.adapter.activity.getResources().getColor(R.color.normal_text_red)), 0, count.length(), 33);
            builder.append(count);
            builder.append("次");
            this.view.setText(builder);
        }

    }

    @Override
    public void onFailure(Exception e) {
    }
}
