/*
 * Lays out a list of strings as tag-like CheckedTextViews in a RelativeLayout, placing each tag by
 * its left and top margins. setTextViews measures each tag and wraps to a new row when the tag
 * would pass the available width, optionally stopping after a row limit. When spreadItems is on,
 * it then widens each row's tags so the row fills that width. A null or empty list shows one gray
 * placeholder with emptyText instead. Color, size, spacing, background and padding come from
 * styled attributes read once in the constructor.
 */
package com.calvelin.doubledate.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.StyleableAttrs;
import com.calvelin.doubledate.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultipleTextView extends RelativeLayout {
    private String emptyText;
    private Context context;
    ItemClickCallback tagClickListener;
    ViewTapCallback emptyClickListener;
    private ColorStateList textColor;
    private float textSize;
    private int horizontalSpacing;
    private int verticalSpacing;
    private int backgroundResId;
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    private boolean hasMoreItems;
    private Boolean spreadItems;
    private Boolean skipFirstBackground;
    private int sidePadding;
    private int extraLeft;
    private int extraRight;
    private boolean expanded = false;
    private int availableWidth;


    public MultipleTextView(Context context) {
        this(context, null);
    }

    public MultipleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.MultipleTextView);
        textColor = a.getColorStateList(0);
        // A missing color falls back to opaque white.
        if (textColor == null) {
            textColor = ColorStateList.valueOf(0xffffffff);
        }
        // The size is read in pixels, defaulting to 12 dp, and converted to sp because tags later
        // call setTextSize with COMPLEX_UNIT_SP.
        textSize = a.getDimension(1, DensityUtils.dpToPx(12, context));
        textSize = DensityUtils.pxToSp(textSize, context);
        horizontalSpacing = a.getDimensionPixelSize(2, DensityUtils.dpToPx(10, context));
        verticalSpacing = a.getDimensionPixelSize(3, DensityUtils.dpToPx(10, context));
        // Values 0 to 4 pick one of five background drawables. Any other value leaves
        // backgroundResId at 0, and tags then get no background.
        int eventType = a.getInt(4, 0);
        if (eventType == 0) {
            backgroundResId = R.drawable.pink_bg_2_dp_corner_shape;
        } else if (eventType == 1) {
            backgroundResId = R.drawable.gray_bg_2_dp_corner_shape;
        } else if (eventType == 2) {
            backgroundResId = R.drawable.activity_topic_bg_shape;
        } else if (eventType == 3) {
            backgroundResId = R.drawable.choose_normal_bg_selector;
        } else if (eventType == 4) {
            backgroundResId = R.drawable.pink_bg_2_dp_corner_shape_new;
        }
        paddingLeft = a.getDimensionPixelSize(5, DensityUtils.dpToPx(10, context));
        paddingRight = a.getDimensionPixelSize(6, DensityUtils.dpToPx(10, context));
        paddingTop = a.getDimensionPixelSize(7, DensityUtils.dpToPx(5, context));
        paddingBottom = a.getDimensionPixelSize(8, DensityUtils.dpToPx(5, context));
        sidePadding = a.getDimensionPixelSize(9, 0);
        skipFirstBackground = a.getBoolean(10, false);
        spreadItems = a.getBoolean(11, true);
        a.recycle();
        TypedArray aa = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.id, android.R.attr.background, android.R.attr.layout_width,
                android.R.attr.layout_height, android.R.attr.layout_marginLeft, android.R.attr.layout_marginRight
        });
        // Uses the full display width, not this view's measured width, minus sidePadding on both
        // sides: 1080 px with sidePadding 30 gives 1020. The value is fixed at construction.
        availableWidth = getResources().getDisplayMetrics().widthPixels;
        availableWidth -= sidePadding * 2;
        availableWidth -= extraLeft + extraRight;
        aa.recycle();
    }

    public void setTextBackgroundResId(int resId) {
        this.backgroundResId = resId;
    }

    public boolean hasMoreItems() {
        return hasMoreItems;
    }

    public void setEmptyClickListener(ViewTapCallback clickListener) {
        this.emptyClickListener = clickListener;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    /**
     * Replaces all children with a single tag that has a fixed gray background and white text,
     * whatever the styling. It is clickable only if an empty click listener was set before this
     * call.
     */
    public void showEmptyView() {
        removeAllViews();
        CheckedTextView textView = new CheckedTextView(context);
        textView.setText(emptyText);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setBackgroundResource(R.drawable.gray_bg_2_dp_corner_shape);
        textView.setTextColor(0xFFFFFFFF);
        textView.setSingleLine();
        textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        if (emptyClickListener != null) {
            textView.setOnClickListener(new MultipleTextClickListener(this));
        }
        addView(textView);
    }


    /**
     * Shows all the texts as tags, with no row limit and no tag clicks.
     */
    public void setTexts(ArrayList<String> list) {
        setTextViews(list, 0, null);
    }

    /**
     * Shows the text as a single tag, kept in the given buffer type.
     */
    public void setText(String text, TextView.BufferType type) {
        // Going through setTextViews gives the tag the normal styling and layout. The first
        // child's text is then set again with the requested buffer type.
        setTextViews(Collections.singletonList(text), 0, null);
        if (getChildCount() > 0 && getChildAt(0) instanceof TextView) {
            ((TextView) getChildAt(0)).setText(text, type);
        }
    }

    public void setTextViews(List<String> list, int rows, ItemClickCallback tagClickListener) {
        // Zero rows means no limit. hasMoreItems becomes true only when truncation happens below.
        hasMoreItems = false;
        if (list == null || list.size() == 0) {
            showEmptyView();
        } else {
            removeAllViews();
            // Maps each row index to the tags in that row. pageIndex is the current row, and lastX
            // and lastY are the next tag's left and top offsets.
            Map<Integer, List<View>> textViewMap = new HashMap<>();
            List<View> textViewList = new ArrayList<>();
            textViewMap.put(0, textViewList);
            int pageIndex = 0;
            int lastX = 0, lastY = 0;
            for (int i = 0; i < list.size(); i++) {
                CheckedTextView textView = new CheckedTextView(context);
                textView.setText(list.get(i));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                // The background is skipped when backgroundResId is 0, or for the first tag when
                // skipFirstBackground is set.
                if (backgroundResId != 0 && !(i == 0 && skipFirstBackground)) {
                    textView.setBackgroundResource(backgroundResId);
                }
                textView.setTextColor(textColor);
                textView.setSingleLine();
                textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                // The tag's list index is stored as the view's tag. The click wrapper is given
                // this view, and the callback stays in the tagClickListener field.
                textView.setTag(i);
                if (tagClickListener != null) {
                    this.tagClickListener = tagClickListener;
                    textView.setOnClickListener(new MultipleTextItemClickListener(this));
                }

                // measure
                textView.measure(MeasureSpec.makeMeasureSpec(0, 0), MeasureSpec.makeMeasureSpec(0, 0));
                // The unspecified measure specs give each tag its natural single-line size,
                // padding included, and the wrap test uses that size.
                int measureWidth = textView.getMeasuredWidth();
                int measureHeight = textView.getMeasuredHeight();

                LayoutParams layoutParams = new LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // A tag wraps only if it would overflow and its row already holds a tag, so a tag
                // wider than the width still gets a row to itself. With width 1000, lastX 820 and
                // a 200 px tag, 1020 > 1000, so lastX resets to 0 and lastY grows by the height
                // plus verticalSpacing.
                if (lastX + measureWidth > availableWidth && textViewMap.get(pageIndex).size() > 0) {
                    lastX = 0;
                    lastY += measureHeight + verticalSpacing;
                    // With a row limit, wrapping out of the last allowed row ends the loop. For
                    // example, with rows 2, overflowing row index 1 stops there, and this tag and
                    // all later ones are never added.
                    if (rows > 0 && pageIndex >= rows - 1) {
                        hasMoreItems = i < list.size();
                        break;
                    }
                    textViewList = new ArrayList<>();
                    textViewMap.put(++pageIndex, textViewList);
                }

                layoutParams.leftMargin = lastX;
                layoutParams.topMargin = lastY;
                // lastX includes the trailing horizontalSpacing, so the next overflow test already
                // counts the gap before the next tag.
                lastX += measureWidth + horizontalSpacing;
                textView.setLayoutParams(layoutParams);
                textViewList.add(textView);
            }

            // Tags are added to the layout only here, row by row. With spreading on, a final row
            // holding a single tag is added without stretching.
            for (int key = 0; key <= pageIndex; key++) {
                if (spreadItems) {
                    int listSize = textViewMap.get(key).size();
                    if (key == pageIndex && listSize == 1) {
                        addView(textViewMap.get(key).get(0));
                    } else {
                        CheckedTextView lastTextView = (CheckedTextView) textViewMap.get(key).get(listSize - 1);
                        // rightMargin is where the row's last tag ends. The leftover width is
                        // split into two shares per tag, one for each side's padding. With width
                        // 1000, a row ending at 880 and 3 tags, averagePadding = 120 / 6 = 20.
                        // Each tag gains 20 px on each side, and tag i shifts right by 40·i px, so
                        // the row ends at 1000; any remainder from the integer division stays
                        // empty.
                        int rightMargin = ((LayoutParams) lastTextView.getLayoutParams()).leftMargin
                                + lastTextView.getMeasuredWidth();
                        int averagePadding = (availableWidth - rightMargin) / (listSize * 2);
                        int viewMargin = 0;
                        for (int i = 0; i < textViewMap.get(key).size(); i++) {
                            CheckedTextView textView = (CheckedTextView) textViewMap.get(key).get(i);
                            LayoutParams params = (LayoutParams) textView.getLayoutParams();
                            params.leftMargin += viewMargin;
                            viewMargin = 2 * (i + 1) * averagePadding;
                            textView.setPadding(textView.getPaddingLeft() + averagePadding, textView.getPaddingTop(), textView.getPaddingRight() + averagePadding,
                                    textView.getPaddingBottom());
                            addView(textView);
                        }
                    }
                } else {
                    // Without spreading, tags keep their measured positions and the leftover width
                    // stays at the end of each row.
                    for (int i = 0; i < textViewMap.get(key).size(); i++) {
                        addView(textViewMap.get(key).get(i));
                    }
                }
            }
        }
    }
}
