/*
 * Builds a profile-page menu row: a vertical LinearLayout that inflates its row layout into
 * itself. It then sets the title, trailing text, divider, arrow and content orientation from five
 * styleable attributes read by index. Once contentLayout has been found, addView sends later
 * children, such as those declared inside this view in XML, into that inner layout. The setters
 * let callers change the title, trailing text, warning icon and arrow at run time.
 */
package com.calvelin.doubledate.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.StyleableAttrs;

/**
 *  个人资料页菜单item
 */
public class PersonalProfileItemView extends LinearLayout {
    /**
     * These are the values for attribute index 4. Only 0 lays the content area out as a row; 1 or
     * any other value gives a column.
     */
    public static final int TYPE_HORIZONTAL = 0;
    public static final int TYPE_VERTICAL = 1;

    private TextView titleText; //入口标题
    private TextView numberText; //入口后跟文字
    private View warningIcon;
    private LinearLayout contentLayout;
    public PersonalProfileItemView(Context context) {
        this(context, null);
    }
    public PersonalProfileItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This constructor only calls super and skips the inflation and attribute setup of the
     * three-argument one. As a result titleText, numberText, warningIcon and contentLayout stay
     * null, and getContentLayout returns null.
     */
    @TargetApi(21)
    public PersonalProfileItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    public PersonalProfileItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.white_clicked_gray_no_coner);
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this view as root goes through addView while contentLayout is still null,
        // so the row layout is attached to this view directly.
        View.inflate(context, R.layout.personal_profile_page_item_view, this);

        // Index 0 is the title, 1 showNumberText, 2 showDivider, 3 showArrow and 4 type. The three
        // booleans default to shown and type defaults to TYPE_HORIZONTAL. A null attrs yields all
        // defaults and a null title.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.PersonalProfileItemView);
        String title = ta.getString(0);
        boolean showNumberText = ta.getBoolean(1, true);
        boolean showDivider = ta.getBoolean(2, true);
        boolean showArrow = ta.getBoolean(3, true);
        int type = ta.getInt(4, TYPE_HORIZONTAL);

        titleText = ((TextView) findViewById(R.id.item_title));
        titleText.setText(title);
        numberText = (TextView) findViewById(R.id.item_number);
        numberText.setVisibility(showNumberText ? VISIBLE : GONE);
        findViewById(R.id.item_bottom_divider).setVisibility(showDivider ? VISIBLE : GONE);
        findViewById(R.id.item_right_icon).setVisibility(showArrow ? VISIBLE : GONE);
        warningIcon = findViewById(R.id.item_warning_icon);
        // The warning icon may be absent from the layout. When present it starts hidden, and
        // setIfShowWarningIcon reveals it.
        if (warningIcon != null)
            warningIcon.setVisibility(GONE);
        contentLayout = (LinearLayout) findViewById(R.id.item_content);
        contentLayout.setOrientation(type == TYPE_HORIZONTAL ? HORIZONTAL : VERTICAL);
        ta.recycle();
    }

    /**
     * When a child is redirected, index is dropped, so each redirected child is appended after
     * contentLayout's existing children in the order it arrives.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The inflated layout adds the first child during construction. Any child added after
        // that, for example from XML, goes into contentLayout instead. Children added before
        // contentLayout is found stay on this view.
        if (contentLayout != null) {
            //自身布局加载完后再加入的view, 放到content内
            contentLayout.addView(child, params);
        } else
            super.addView(child, index, params);
    }

    public void setNumberText(String text) {
        if (numberText != null)
            numberText.setText(text);
    }
    public void setTitleText(String text) {
        if (titleText != null)
            titleText.setText(text);
    }
    public void setIfShowWarningIcon(boolean show){
        if(warningIcon != null){
            warningIcon.setVisibility(show?VISIBLE:GONE);
        }
    }

    /**
     * The arrow is looked up by id on each call instead of being cached in a field.
     */
    public void setShowRightArrow(boolean show){
        findViewById(R.id.item_right_icon).setVisibility(show?VISIBLE:GONE);
    }

    public View getContentLayout() {
        return contentLayout;
    }
}
