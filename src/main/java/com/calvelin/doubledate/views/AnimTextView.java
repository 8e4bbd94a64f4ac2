/*
 * Animates text as vertical columns of characters that slide into place. Both setText overloads
 * store the plain text and build one multi-line string per column: either the new character
 * stacked over the old one, or a digit followed by the next few digits. On the first draw after
 * the text changes, prepareLayouts turns each column into a centered StaticLayout and a Scroller
 * whose duration grows column by column. Later draws shift each column by its scroller and keep
 * invalidating until every scroller has finished.
 */
package com.calvelin.doubledate.views;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Scroller;
import android.widget.TextView;

import java.util.ArrayList;

public class AnimTextView extends TextView {
    private static final String TAG = AnimTextView.class.getSimpleName();

    /**
     * Each column's scroll duration is the previous column's duration times this factor.
     */
    private float durationGrowth = 1.3f;
    private float lineSpacingMultiplier = 1.0f;
    private float columnWidth; // 滚轴宽度
    /**
     * Number of digits stacked below the starting digit in each digit column.
     */
    private int trailingDigitCount = 3;

    private int lineHeight;
    private ArrayList<String> lineTexts = new ArrayList<>();
    private ArrayList<Scroller> scrollers = new ArrayList<>();
    private ArrayList<StaticLayout> layouts = new ArrayList<>();
    private String lastText = null;

    public AnimTextView(Context context) {
        super(context);
    }

    public AnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setText(String oldText, String newText) {
        super.setText(newText);
        // If either text is empty, no columns are rebuilt and the earlier columns stay as they
        // were.
        if (!TextUtils.isEmpty(oldText) && !TextUtils.isEmpty(newText)) {
            clearLayouts();
            buildDiffLines(newText, oldText);
        }
    }

    private void buildDiffLines(String newText, String oldText) {
        StringBuilder textBuilder = new StringBuilder();
        int oldTextLegth = oldText.length();
        int newTextLegth = newText.length();
        // Walks both strings from their last character. For old "99" and new "100", the pairs
        // built are new 0 over old 9, new 0 over old 9, and new 1 over old 0, which is padding.
        // Prepending them gives the columns in left-to-right order.
        for (int i = oldTextLegth - 1, j = newTextLegth - 1; i > -1 || j > -1; i--, j--) { // 从后往前读，使两串文字右对齐
            textBuilder.setLength(0);
            // The shorter string is padded with '0' on its left.
            char oldTextChar = '0';
            char newTextChar = '0';
            if (i > -1) {
                oldTextChar = oldText.charAt(i);
            }
            if (j > -1) {
                newTextChar = newText.charAt(j);
            }
            lineTexts.add(0, textBuilder.append(newTextChar).append("\n").append(oldTextChar).toString()); // 向头插入，保持从左到右的顺序
        }
    }

    public void setText(String text, boolean animate) {
        super.setText(text);
        clearLayouts();
        for (int i = 0; i < text.length(); i++) {
            // Every character must be a digit, or parseInt throws NumberFormatException.
            int digit = Integer.parseInt("" + text.charAt(i));
            buildDigitColumn(digit);
        }
    }

    public void prepareLayouts() {
        if (lineTexts.size() == 0)
            return;
        float accumulatedDurationGrowth = durationGrowth;
        int duration = 1500;
        // Width growth is 0.06 per column, ignored below 0.1 and capped at 1.3: one column gives
        // 1.0, three give 1.18, and six give 1.36, which is capped to 1.3.
        float widthGrowth = 1.0f + (lineTexts.size() * .06f < .1 ? 0 : lineTexts.size() * .06f);
        if (widthGrowth > 1.3f) {
            widthGrowth = 1.3f;
        }
        // getWidth() divided by the column count is integer division; a 300px view with three
        // columns gives 100, so each column is 118px wide.
        columnWidth = widthGrowth * (getWidth() / lineTexts.size());
        lineHeight = 0;
        scrollers.clear();
        layouts.clear();
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        for (int i = 0; i < lineTexts.size(); i++) {
            if (!TextUtils.isEmpty(lineTexts.get(i))) {
                StaticLayout layout = new StaticLayout(
                        lineTexts.get(i),
                        textPaint, (int) columnWidth,
                        Layout.Alignment.ALIGN_CENTER, lineSpacingMultiplier, 0f, true);
                layouts.add(layout);
                Scroller scroller = new Scroller(getContext());
                lineHeight = layout.getHeight();
                // Each scroller moves y from -lineHeight to 0, so a column starts a full layout
                // height above its place and slides down until its top line, the new character,
                // rests at the top.
                scroller.startScroll(0, -lineHeight, 0, lineHeight, duration);
                scrollers.add(scroller);
                // The compound assignment truncates to int, so durations run 1500, 1950, 2535 ms
                // across columns.
                duration *= accumulatedDurationGrowth;
            }
        }
    }

    private void clearLayouts() {
        lineTexts.clear();
        scrollers.clear();
        layouts.clear();
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        // On API level 16 and below the suggested minimum is 0, ignoring any minimum set on the
        // view.
        return android.os.Build.VERSION.SDK_INT > 16 ? getMinimumHeight() : 0;
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return android.os.Build.VERSION.SDK_INT > 16 ? getMinimumWidth() : 0;
    }

    private void buildDigitColumn(int digit) {
        StringBuilder textBuilder = new StringBuilder();
        textBuilder.append(digit);
        // Trailing digits wrap past 9, so digit 8 gives the column 8, 9, 0, 1.
        for (int index = 1; index <= trailingDigitCount; index++) {
            int trailingDigit = index + digit;
            if (trailingDigit > 9) {
                trailingDigit %= 10;
            }
            textBuilder.append("\n" + trailingDigit);
        }
        lineTexts.add(textBuilder.toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        if (text != null) {
            // When the text no longer matches the last prepared one, this pass only builds layouts
            // and scrollers and requests another draw; nothing is drawn until the next pass.
            if (text != lastText) {
                lastText = text.toString();
                prepareLayouts();
                postInvalidate();
            } else if (lineTexts.size() == 0 || scrollers.size() == 0 || layouts.size() == 0)
                super.onDraw(canvas);
            else {
                // Reached only when columns exist. The flag records whether any scroller is still
                // moving, so invalidation stops once every column has settled.
                boolean stillRunning = false;
                try {
                    for (int index = 0; index < lineTexts.size(); index++) {
                        canvas.save();
                        // Columns are spaced three quarters of a column width apart, so they
                        // overlap: 118px columns start 88.5px apart.
                        canvas.translate(index * 3 * columnWidth / 4f, 0); // 每列间隔3/4列宽
                        Scroller scroller = scrollers.get(index);
                        // computeScrollOffset returns false once a scroll has ended, and a
                        // finished column is then drawn unshifted at y 0.
                        if (scroller != null && scroller.computeScrollOffset()) {
                            canvas.translate(0, scroller.getCurrY());
                            stillRunning = true;
                        }

                        StaticLayout layout = layouts.get(index);
                        if (layout != null) {
                            layout.draw(canvas);
                        }
                        canvas.restore();
                    }
                    if (stillRunning) {
                        postInvalidate();
                    }
                } catch (Exception e) {
                    // An exception here ends drawing for this frame and is only logged.
                    e.printStackTrace();
                }
            }
        }
    }

    public void resetLastText() {
        // Clearing the stored text makes the next draw rebuild the layouts and scrollers, which
        // restarts the animation.
        lastText = null;
    }
}
