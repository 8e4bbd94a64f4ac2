/*
 * Builds a settings-page row: a vertical LinearLayout that inflates its row layout. It then reads
 * eight styleable attributes by index: title and trailing text with optional colors, a left icon,
 * a divider, and a right icon with its visibility. Only numberText is kept as a field; the other
 * parts are found by id when needed. Setters change the trailing text, arrow visibility and right
 * icon after construction.
 */
package com.calvelin.doubledate.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.StyleableAttrs;

/**
 * 通用设置页面item, 左边icon文字, 右边后跟文字, 以及右边icon
 */
public class SettingsPageItemView extends LinearLayout {
    private TextView numberText; //入口后跟文字

    /**
     * Only calls super, so no layout is inflated and numberText stays null; setNumberText then
     * does nothing.
     */
    @TargetApi(21)
    public SettingsPageItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SettingsPageItemView(Context context) {
        this(context, null);
    }

    public SettingsPageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsPageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.white_clicked_gray_no_coner);
        setOrientation(LinearLayout.VERTICAL);
        View.inflate(context, R.layout.settings_page_item_view, this);

        // Index 0 is the title, 1 the trailing text, 2 the left icon, 3 the divider, 4 the arrow,
        // 5 the right icon, 6 the title color and 7 the trailing color. Resource ids default to 0
        // and booleans to true.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.SettingsPageItemView);
        String title = ta.getString(0);
        String number = ta.getString(1);
        int leftIconResId = ta.getResourceId(2, 0);
        boolean showDivider = ta.getBoolean(3, true);
        boolean showArrow = ta.getBoolean(4, true);
        int rightIconResId = ta.getResourceId(5, 0);
        ColorStateList titleColor = ta.getColorStateList(6);
        ColorStateList numberColor = ta.getColorStateList(7);

        TextView titleText = ((TextView) findViewById(R.id.item_title));
        titleText.setText(title);
        // A null color list means the attribute was not set, so the layout's own text color is
        // kept.
        if(titleColor != null){
            titleText.setTextColor(titleColor);
        }
        numberText = (TextView) findViewById(R.id.item_number_text);
        numberText.setText(number);
        if(numberColor != null){
            numberText.setTextColor(numberColor);
        }
        findViewById(R.id.item_bottom_divider).setVisibility(showDivider ? VISIBLE : GONE);
        ImageView rightIcon = ((ImageView) findViewById(R.id.item_right_icon));
        rightIcon.setVisibility(showArrow ? VISIBLE : GONE);
        // An unset right icon gives id 0, so the drawable from the layout stays.
        if(rightIconResId > 0){
            rightIcon.setImageResource(rightIconResId);
        }
        ImageView leftIcon = (ImageView) findViewById(R.id.item_icon);

        if(leftIconResId <= 0){
            leftIcon.setVisibility(GONE); //只要没配置正确的drawable, 就认为不需要left_icon
        }else{
            leftIcon.setImageResource(leftIconResId);
        }
        ta.recycle();
    }

    public void setNumberText(String text) {
        if (numberText != null) {
            numberText.setText(text);
        }
    }

    public void setShowRightArrow(boolean show) {
        findViewById(R.id.item_right_icon).setVisibility(show ? VISIBLE : GONE);
    }
    /**
     * An id of 0 or below is replaced by icon_intro_gray, so this method never clears the icon. It
     * changes only the image, not the icon's visibility.
     */
    public void setRightIconResource(int resId){
        if(resId <= 0)
            resId = R.drawable.icon_intro_gray;
        ((ImageView)findViewById(R.id.item_right_icon)).setImageResource(resId);
    }

}
