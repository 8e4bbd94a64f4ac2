/*
 * Builds a title bar: a RelativeLayout that inflates a layout holding the title text and bottom
 * divider. It then creates the right button and back button in code from eleven styleable
 * attributes. The back button gets defaultBackClickListener and the right button a
 * RightBtnClickListener, both constructed with this view. Caller listeners are only stored in the
 * package-visible rightBtnClickListener and backBtnClickListener fields and are not set on the
 * buttons. setBackBtnStyle replaces the back button with a new text or icon view and reattaches
 * the default listener.
 */
package com.calvelin.doubledate.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.StyleableAttrs;
import com.calvelin.doubledate.utils.DensityUtils;

/**
 *  带有标题, 左边button, 右边button的title bar
 */
public class TopTitleBarView extends RelativeLayout {
    /**
     * For the right button, only NORMAL and ICON get styling. For the back button, NORMAL gives
     * text, any other value gives an icon, and only TYPE_WHITE gives the white one.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ICON = 1;
    public static final int TYPE_WHITE = 2;

    private TextView titleText;
    private TextView rightBtn;
    private View backBtn;
    /**
     * Kept so setBackBtnStyle can skip a rebuild when the style is unchanged, and so addBackIcon
     * can choose the icon color.
     */
    private int backBtnStyle;
    /**
     * Held as a field because addBackText can run again from setBackBtnStyle, after the TypedArray
     * has been recycled.
     */
    private ColorStateList backBtnTextColor;
    /**
     * One shared instance, reattached each time the back button is rebuilt.
     */
    private View.OnClickListener defaultBackClickListener = new DefaultBackClickListener(this);
    View.OnClickListener rightBtnClickListener; // 额外设置的右侧按钮点击事件监听
    View.OnClickListener backBtnClickListener; // 额外设置的左侧按钮点击事件监听

    /**
     * Unlike the other views, this constructor delegates to the three-argument one and ignores
     * defStyleRes, so the bar is fully built.
     */
    @TargetApi(21)
    public TopTitleBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    public TopTitleBarView(Context context) {
        this(context, null);
    }

    public TopTitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopTitleBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.top_title_bar_view, this);
        titleText = (TextView) findViewById(R.id.title_text);
        // super has already applied any background set on this view in XML, so only a missing
        // background is replaced with the default bar color.
        if (getBackground() == null) { //layout中没有设置颜色
            setBackgroundResource(R.color.top_bar_normal_bg);
        }

        // Index 0 is the title, 1 the title color, 2 the divider, 3 back shown, 4 the right title,
        // 5 the right color, 6 the back title, 7 the back color, 8 right shown, 9 the right style
        // and 10 the back style.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.TopTitleBarView);
        String title = ta.getString(0);
        String rightBtnTitle = ta.getString(4);
        String backBtnTitle = ta.getString(6);
        ColorStateList titleColor = ta.getColorStateList(1);
        ColorStateList rightTextColor = ta.getColorStateList(5);
        backBtnTextColor = ta.getColorStateList(7);
        boolean showDivider = ta.getBoolean(2, true);
        boolean showRightBtn = ta.getBoolean(8, true);
        boolean showBackBtn = ta.getBoolean(3, true);
        int rightBtnStyle = ta.getInt(9, TYPE_NORMAL);
        backBtnStyle = ta.getInt(10, TYPE_ICON);

        if (!showDivider)
            findViewById(R.id.bottom_divider).setVisibility(GONE);
        titleText.setText(title);
        if (titleColor != null)
            titleText.setTextColor(titleColor);
        // The right button is created only when it is enabled and has text. Otherwise rightBtn
        // stays null, which the later setters check for.
        if (showRightBtn && !TextUtils.isEmpty(rightBtnTitle)) { // 显示右边按钮
            rightBtn = new TextView(getContext());

            rightBtn.setText(rightBtnTitle);
            RelativeLayout.LayoutParams params = null;
            // TYPE_NORMAL gives full-height 16sp text with 15dp side padding, in the given color
            // or else normal_text_red.
            if (rightBtnStyle == TYPE_NORMAL) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                rightBtn.setBackgroundResource(0);
                rightBtn.setTextColor(rightTextColor == null ? getResources().getColorStateList(R.color.normal_text_red) : rightTextColor);
                rightBtn.setTextSize(16);
                rightBtn.setPadding(DensityUtils.dpToPx(15, getContext()), 0, DensityUtils.dpToPx(15, getContext()), 0);
                rightBtn.setGravity(Gravity.CENTER);
                params.addRule(ALIGN_PARENT_RIGHT, TRUE);
            } else if (rightBtnStyle == TYPE_ICON) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(25, getContext()));
                rightBtn.setBackgroundResource(R.drawable.top_right_btn_bg);
                rightBtn.setTextColor(getResources().getColorStateList(R.color.top_right_btn_text_color_selector));
                rightBtn.setTextSize(14);
                rightBtn.setPadding(DensityUtils.dpToPx(10, getContext()), 0, DensityUtils.dpToPx(10, getContext()), 0);
                rightBtn.setGravity(Gravity.CENTER);
                params.addRule(ALIGN_PARENT_RIGHT, TRUE);
                params.addRule(RelativeLayout.CENTER_VERTICAL, TRUE);
                params.rightMargin = DensityUtils.dpToPx(15, getContext());
            }
            // Any other style leaves params null, so the button is added with default layout
            // params and no styling beyond its text.
            addView(rightBtn, params != null ? params : generateDefaultLayoutParams());
        }
        if (showBackBtn) {
            // A back title always produces text, whatever the style. For example, style TYPE_ICON
            // with a title set still builds a text button.
            if (backBtnStyle == TYPE_NORMAL || !TextUtils.isEmpty(backBtnTitle)) { //返回按钮有文字
                addBackText(backBtnTitle);
            } else {
                addBackIcon();
            }
            // addBackText or addBackIcon has just assigned backBtn, so it is non-null here.
            backBtn.setOnClickListener(defaultBackClickListener);
        }
        if (rightBtn != null) {
            rightBtn.setOnClickListener(new RightBtnClickListener(this));
        }
        ta.recycle();
    }

    /**
     * Only stores the listener. On click, the RightBtnClickListener attached in the constructor is
     * what runs.
     */
    public void setOnRightBtnClickListener(OnClickListener listener) {
        rightBtnClickListener = listener;
    }

    public void setOnBackBtnClickListener(OnClickListener listener){
        backBtnClickListener = listener;
    }

    public TextView getRightBtn() {
        return rightBtn;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Passing the current style does nothing. Otherwise the old view is removed and a new one is
     * added, even if XML had hidden the back button. A rebuilt text button gets no title, so it
     * shows the default text rather than the XML back title.
     */
    public void setBackBtnStyle(int style) {
        if (style != backBtnStyle) {
            removeView(backBtn);
            backBtnStyle = style;
            if (backBtnStyle == TYPE_NORMAL) {
                addBackText(null);
            } else {
                addBackIcon();
            }
            backBtn.setOnClickListener(defaultBackClickListener);
        }
    }

    public void setRightBtnVisibility(int visibility) {
        if (rightBtn != null)
            rightBtn.setVisibility(visibility);
    }

    public void setRightBtnEnabled(boolean enabled) {
        if (rightBtn != null) {
            rightBtn.setEnabled(enabled);
        }
    }

    // common text style for left part of title bar
    private void addBackText(String title) {
        TextView backText = new TextView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backText.setBackgroundResource(0);
        // Uses backBtnTextColor from XML when set, otherwise common_text_gray. A null or empty
        // title falls back to a fixed default label.
        backText.setTextColor(backBtnTextColor == null ? getResources().getColorStateList(R.color.common_text_gray) : backBtnTextColor);
        backText.setTextSize(18);
        backText.setPadding(DensityUtils.dpToPx(15, getContext()), 0, DensityUtils.dpToPx(15, getContext()), 0);
        backText.setGravity(Gravity.CENTER);
        backText.setText(TextUtils.isEmpty(title) ? "取消" : title);
        params.addRule(ALIGN_PARENT_LEFT, TRUE);
        addView(backText, params);
        backBtn = backText;
    }

    // icon style for left part of title bar
    private void addBackIcon() {
        ImageView backIcon = new ImageView(getContext());
        // A 50dp square with 15dp padding on every side leaves a 20dp area (50 - 2*15), and
        // FIT_CENTER scales the icon into it.
        LayoutParams params = new LayoutParams(DensityUtils.dpToPx(50, getContext()), DensityUtils.dpToPx(50, getContext()));
        params.addRule(ALIGN_PARENT_LEFT, TRUE);
        backIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        backIcon.setPadding(DensityUtils.dpToPx(15, getContext()), DensityUtils.dpToPx(15, getContext()), DensityUtils.dpToPx(15, getContext()), DensityUtils.dpToPx(15, getContext()));
        // Only TYPE_WHITE gives the white icon; TYPE_ICON and any other non-normal style give the
        // red one.
        backIcon.setImageResource(backBtnStyle == TYPE_WHITE ? R.drawable.icon_back_white : R.drawable.icon_back_red);
        addView(backIcon, params);
        backBtn = backIcon;
    }
}
