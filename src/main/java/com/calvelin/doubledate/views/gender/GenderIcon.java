/*
 * An ImageView that shows a gender as a small icon on a matching background. It implements
 * GenderView, so callers can set the gender and place the view without knowing its concrete class.
 */
package com.calvelin.doubledate.views.gender;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.calvelin.doubledate.R;

/**
 * 显示小图标的用户性别View
 */
public class GenderIcon extends ImageView implements GenderView {
    public GenderIcon(Context context) {
        super(context);
    }

    public GenderIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GenderIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public GenderIcon(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Only a value of 1 selects the boy icon and background. Every other value, including 0 and
     * negative numbers, falls through to the girl resources.
     */
    @Override
    public void setGender(int gender) {
        if (gender == 1) {
            setImageResource(R.drawable.boy_icon_new);
            setBackgroundResource(R.drawable.boy_icon_bg);
        } else {
            setImageResource(R.drawable.girl_icon_new);
            setBackgroundResource(R.drawable.girl_icon_bg);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
