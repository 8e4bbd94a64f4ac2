/*
 * A LinearLayout that shows a gender as an icon and text on a colored background by tinting its
 * own child views. It looks the children up by id, gender_icon and gender_text, on each setGender
 * call. A child that is missing is skipped, but the background still changes.
 */
package com.calvelin.doubledate.views.gender;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelin.doubledate.R;

/**
 * 显示性别文字的View，同时有背景色
 */
public class GenderText extends LinearLayout implements GenderView {
    private TextView genderText;
    private ImageView genderIcon;

    public GenderText(Context context) {
        super(context);
    }

    public GenderText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GenderText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @TargetApi(21)
    public GenderText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setGender(int gender) {
        // Looking the children up here rather than in a constructor means views added after
        // construction are found. The two fields only cache the latest lookup.
        genderIcon = (ImageView) findViewById(R.id.gender_icon);
        genderText = (TextView) findViewById(R.id.gender_text);
        // As in GenderIcon, only 1 picks the boy resources. Any other value gives the girl icon,
        // text color and background.
        if (genderIcon != null) {
            genderIcon.setImageResource(gender == 1 ? R.drawable.boy_icon_new : R.drawable.girl_icon_new);
        }
        if (genderText != null) {
            genderText.setTextColor(getResources().getColor(gender == 1 ? R.color.boy_text_color : R.color.girl_text_color));
        }
        setBackgroundResource(gender == 1 ? R.drawable.boy_icon_bg : R.drawable.girl_icon_bg);
    }

    @Override
    public View getView() {
        return this;
    }
}
