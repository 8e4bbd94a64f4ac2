/*
 * Adds a like count to BaseLikeView, read by reflection from the model's likeNum field and written
 * into a TextView. setData shows the stored count. The start hooks show that count plus or minus
 * one without changing the model.
 */
package com.calvelin.doubledate.views.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.BaseModel;

public class TextLikeView<T extends BaseModel> extends BaseLikeView<T> {
    protected TextView textView;

    public TextLikeView(final Context context) {
        this(context, null);
    }

    public TextLikeView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextLikeView(final Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Found by id among this view's children, and null if there is none. Each use checks for
        // that.
        textView = (TextView) findViewById(R.id.text);
    }

    /**
     * Lets a caller point the count at a TextView outside this view. Later updates go to that
     * view.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void setData(T model) {
        super.setData(model);
        try {
            if (likeNumField != null) {
                int likeNum = ((int) likeNumField.getInt(model));
                if (textView != null) {
                    textView.setText(likeNum + "");
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onLikeStart() {
        try {
            if (likeNumField != null) {
                // The model's field is not changed. A like on a model with likeNum 5 shows 6, and
                // rebinding the same model shows 5 again.
                int newLikeNum = likeNumField.getInt(model) + 1;
                if (textView != null) {
                    textView.setText(newLikeNum + "");
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        super.onLikeStart();
    }

    @Override
    protected void onUnlikeStart() {
        try {
            if (likeNumField != null) {
                int newLikeNum = likeNumField.getInt(model) - 1;
                if (textView != null) {
                    textView.setText(newLikeNum + "");
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        super.onUnlikeStart();
    }

}
