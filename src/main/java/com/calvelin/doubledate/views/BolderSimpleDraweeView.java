/*
 * Drawee image view that draws a white anti-aliased circular stroke over the image after the
 * normal drawing. The stroke width is set through setBolderWidth; it starts at 0, and while it is
 * 0 or less no border is drawn. Every constructor runs init, so the paint is configured however
 * the view is created.
 */
package com.calvelin.doubledate.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

public class BolderSimpleDraweeView extends SimpleDraweeView
{
    private Paint borderPaint = new Paint();
    private float borderWidth;

    //region ---Constructors---
    public BolderSimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy)
    {
        super(context, hierarchy);
        init();
    }

    public BolderSimpleDraweeView(Context context)
    {
        super(context);
        init();
    }

    public BolderSimpleDraweeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public BolderSimpleDraweeView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    public BolderSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr,
                                  int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    //endregion

    private void init()
    {
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
    }

    public void setBolderWidth(float bolderWidth)
    {
        borderWidth = bolderWidth;
        // postInvalidate lets this be called from any thread; the new width is applied to the
        // paint on the next draw.
        postInvalidate();
    }

    public float getBolderWidth(){
        return borderWidth;
    }

    @Override
    protected void onDraw(final Canvas c)
    {
        super.onDraw(c);
        // draw border
        if(borderWidth > 0)
        {
            borderPaint.setStrokeWidth(borderWidth);
            // Subtracting half the stroke keeps the stroke inside the left and right edges: width
            // 100 and border 4 give center 50 and radius 48, so the stroke covers 46 to 50 from
            // the center. The radius comes from the width alone, so on a view shorter than it is
            // wide the circle can extend past the top and bottom.
            c.drawCircle(getWidth() / 2, getHeight() / 2, (getWidth() / 2) - (borderWidth / 2),
                borderPaint);
        }
    }
}
