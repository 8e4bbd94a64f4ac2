/*
 * A LinearLayout that acts as a checkbox. After inflation it finds its child text and image views
 * and toggles itself on click. setChecked stores the state, notifies the single registered
 * callback and swaps the image between the checked and unchecked drawables.
 */
package com.calvelin.doubledate.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelin.doubledate.R;

public class DDCheckBox extends LinearLayout implements Checkable {
    /**
     * A change listener that only wants the new state.
     */
    public interface OnCheckedListener extends CheckedChangeCallback {
        void onChecked(boolean isChecked);

        @Override
        default void onCheckedChanged(View view, boolean checked) {
            // Adapts the two-argument callback so implementers only write onChecked; the view
            // argument is dropped.
            onChecked(checked);
        }
    }

    private TextView textView = null;
    private ImageView imageView = null;
    private boolean checked = false;
    private static final int defaultUncheckedImg = R.drawable.recommend_checked_box_unselected;
    private static final int defaultCheckedImg = R.drawable.recommend_checked_box_selected;
    /**
     * The bundled drawables are the defaults. setCheckedImg and setUnCheckedImg replace them but
     * do not redraw, so a new image shows only on the next state change.
     */
    private int checkedImg = defaultCheckedImg;
    private int uncheckedImg = defaultUncheckedImg;
    private CheckedChangeCallback listener = null;

    public DDCheckBox(Context context) {
        super(context);
    }

    public DDCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DDCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DDCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children are looked up here, not in the constructor, because they exist only after
        // inflation finishes. setChecked uses imageView, so it must not run before this point.
        textView = (TextView) findViewById(R.id.text);
        imageView = (ImageView) findViewById(R.id.image);
        setOnClickListener(new CheckBoxClickListener(this));
    }

    public void setOnCheckedListener(CheckedChangeCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current state again does nothing: no callback fires and the image is not
        // reset. The listener runs before the image is swapped, so it already sees the new
        // isChecked value while the old drawable is still shown.
        if (this.checked != checked) {
            this.checked = checked;
            if (listener != null) {
                listener.onCheckedChanged(this, this.checked);
            }
            imageView.setImageResource(this.checked ? checkedImg : uncheckedImg);
        }
    }

    @Override
    public void toggle() {
        if (isChecked()) {
            setChecked(false);
        } else {
            setChecked(true);
        }
    }

    public void setCheckedImg(int drawable) {
        checkedImg = drawable;
    }

    public void setUnCheckedImg(int drawable) {
        uncheckedImg = drawable;
    }
}
