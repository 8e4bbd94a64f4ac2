/*
 * Base for linear layouts that display one model object. The constructor inflates a layout named
 * by the XML attribute at index 0, or else the one returned by getDefaultId, and adds it filling
 * the view. Subclasses fill that content in setData, and setView replaces it with another layout
 * or view.
 */
package com.calvelin.doubledate.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.calvelin.doubledate.StyleableAttrs;
import com.calvelin.doubledate.beans.BaseModel;

/**
 * <h1>用Model对象设置数据的View</h1>
 */
public abstract class BaseModelView<T extends BaseModel> extends LinearLayout{

    /**
     * Kept so setView can inflate layouts after construction.
     */
    public Context context;

    public BaseModelView(Context context) {
        this(context, null, 0);
    }

    public BaseModelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 主要功能：从xml属性中提取布局id，使用该布局id填充view，完成view在view结构树中的注入
     */
    public BaseModelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.BaseModelView);
        // 优先使用该view的样式定义中的布局，其次使用该view自定义的布局
        int styleResId = typedArray.getResourceId(0, getDefaultId());
        // The default of -1 fails this check, so a view with neither a styled nor a default layout
        // starts with no children.
        if (styleResId > 0) {// 合法性验证(必要的)
            View view = View.inflate(context, styleResId, null);
            // The first layout fills the view in both directions, while setView uses full width
            // and wrap-content height.
            view.setLayoutParams(new LayoutParams(-1, -1));
            addView(view);
        }
        typedArray.recycle();
    }

    /**
     * 设置布局显示,有的view继承自该view,在刷新布局后可调用该方法设置视图
     */
    public void setView(int resId) {
        // Removes the earlier content, so child references a subclass looked up before this call
        // no longer point into the displayed layout.
        removeAllViews();
        View view = View.inflate(context, resId, null);
        view.setLayoutParams(new LayoutParams(-1, -2));
        addView(view);
    }

    public void setView(View view){
        removeAllViews();
        view.setLayoutParams(new LayoutParams(-1, -2));
        addView(view);
    }

    /**
     * 有的view很简单，不需要设置其他布局，可以重写该方法，制定默认view的布局id
     */
    protected int getDefaultId() {
        // -1 means no default layout.
        return -1;
    }

    /**
     * 对于简单的xml，一个View需要一个Model对象来设置数据
     *
     * @param object 用于设置数据的Model对象
     */
    public abstract void setData(T object);
}
