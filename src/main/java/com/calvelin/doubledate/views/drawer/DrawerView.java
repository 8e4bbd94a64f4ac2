/*
 * Slides a drawer view and an optional content view by one offset, from 0 (closed) to
 * drawingDistance (open); only POSITION_LEFT produces nonzero translations. open() and close() aim
 * the animators from the current offset and start them, and their state listeners later clear
 * animating and set opened. Drags are claimed in onInterceptTouchEvent when the move runs close to
 * the drag axis and the drawer is open or the press began in the edge band; DragTouchListener then
 * handles them. setDrawerView must come first, because its one-shot layout listener measures the
 * distance, builds the animators and closes the drawer.
 */
package com.calvelin.doubledate.views.drawer;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.calvelin.doubledate.utils.DensityUtils;

public class DrawerView extends FrameLayout {
    public static final int POSITION_TOP = 1;
    public static final int POSITION_BOTTOM = 2;
    public static final int POSITION_RIGHT = 3;
    public static final int POSITION_LEFT = 4;

    private static final int DEFAULT_DURATION = 200;
    /**
     * 当手指抬起时，判断仍处于展开或关闭状态的最小滑动距离
     */
    static float DISTANCE_THRESHOLD;
    /**
     * 当手指抬起时，判断是否要直接开启或关闭抽屉的最小瞬时速度
     */
    private static final float VELOCITY_THRESHOLD = 2.0F;
    /**
     * 拦截事件时的最大角度正切值，左右抽屉为 dy / dx，上下抽屉为 dx / dy
     */
    private static final float ANGLE_THRESHOLD = 1.0F / (float) Math.sqrt(2.0);
    /**
     * 拦截事件时左右边缘的最小有效宽度
     */
    private static float EDGE_WIDTH;

    private int openDuration = DEFAULT_DURATION;
    private int closeDuration = DEFAULT_DURATION;
    DrawerListener drawerListener;
    int position = POSITION_LEFT;
    View drawerView;
    /**
     * Full travel of the drawer in pixels; offsets run from 0 (closed) to this value (open). A
     * value of 0 means the distance is not yet known, and the first layout then measures it.
     */
    float drawingDistance = 0;
    /**
     * True from open() or close() until that animation ends or is cancelled; while it is set, new
     * opens, closes and drags are refused.
     */
    boolean animating;
    boolean opened;

    private View contentView;
    private ValueAnimator openAnimator;
    private ValueAnimator closeAnimator;
    private float touchSlop;
    private float downX,downY;

    private DragTouchListener dragListener;
    private boolean touchDrawEnabled;

    {
        dragListener = new DragTouchListener(this);
        touchDrawEnabled = true;
    }

    public DrawerView(Context context) {
        super(context);
        // Both thresholds are static, so each new instance recomputes them from its own context's
        // density; for example, 50 dp is 150 px at density 3.
        DISTANCE_THRESHOLD = DensityUtils.dpToPx(50.0F,getContext());
        EDGE_WIDTH = DensityUtils.dpToPx(15.0F,getContext());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public DrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DISTANCE_THRESHOLD = DensityUtils.dpToPx(50.0F,getContext());
        EDGE_WIDTH = DensityUtils.dpToPx(15.0F,getContext());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public DrawerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DISTANCE_THRESHOLD = DensityUtils.dpToPx(50.0F,getContext());
        EDGE_WIDTH = DensityUtils.dpToPx(15.0F,getContext());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DrawerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        DISTANCE_THRESHOLD = DensityUtils.dpToPx(50.0F,getContext());
        EDGE_WIDTH = DensityUtils.dpToPx(15.0F,getContext());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public void setTouchDrawEnabled(boolean enabled) {
        touchDrawEnabled = enabled;
    }

    /**
     * 设置抽屉视图
     *
     * @param drawerView 抽屉视图
     */
    public void setDrawerView(View drawerView) {
        this.drawerView = drawerView;
        // The listener fires on the drawer view's next layout and then removes itself, so open()
        // and close() work only after that layout has built the animators.
        drawerView.addOnLayoutChangeListener(new InitialLayoutListener(this));
    }

    /**
     * 开启动画
     */
    public void open() {
        // A disabled drawer refuses to open; close() has no such check.
        if (!isEnabled()) return;

        // Checking and setting animating under the lock lets only one open or close start at a
        // time.
        synchronized (this) {
            if (opened || animating) return;

            animating = true;
        }

        if (drawerListener != null && !opened) drawerListener.onBeforeOpen();
        // The animation starts from the current offset, so opening a partly dragged drawer
        // continues from there.
        setAnimationValues();
        openAnimator.start();
    }

    /**
     * 设置各动画起始和终止值
     */
    private void setAnimationValues() {
        switch (position) {
            case POSITION_LEFT:
                // The current offset is recovered from the translation: with distance 300 and
                // translation 120 this gives 180, so opening runs from 180 to 300 and closing from
                // 180 to 0.
                float startA = drawingDistance - drawerView.getTranslationX();
                openAnimator.setFloatValues(startA, drawingDistance);
                closeAnimator.setFloatValues(startA, 0f);
                break;
            default:
                break;
        }
    }

    /**
     * 关闭动画
     */
    public void close() {
        synchronized (this) {
            if (!opened || animating) return;

            animating = true;
        }

        if (drawerListener != null && opened) drawerListener.onBeforeClose();
        setAnimationValues();
        closeAnimator.start();
    }

    public void toggle() {
        if (isOpen()) {
            close();
        } else {
            open();
        }
    }

    /**
     * 抽屉当前是否完全打开
     */
    public boolean isOpen() {
        return opened;
    }

    /**
     * 设置抽屉状态监听器
     *
     * @param listener 抽屉状态监听器
     */
    public void setListener(DrawerListener listener) {
        this.drawerListener = listener;
    }

    /**
     * 移除抽屉状态监听器
     */
    public void removeListener() {
        this.drawerListener = null;
    }

    /**
     * 设置内容视图，便于修改移动内容视图
     *
     * @param view 内容视图
     */
    public void setContentView(View view) {
        this.contentView = view;
    }

    /**
     * 设置抽屉位置
     *
     * @param position {@link DrawerView#POSITION_TOP}
     *                 {@link DrawerView#POSITION_BOTTOM}
     *                 {@link DrawerView#POSITION_RIGHT}
     *                 {@link DrawerView#POSITION_LEFT}
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 设置动画时长
     *
     * @param duration 动画时长
     */
    public void setAnimationDuration(int duration) {
        // Read by initAnimators, so it applies only to animators built after this call.
        this.openDuration = duration;
        this.closeDuration = duration;
    }

    /**
     * 设置抽屉滑出距离
     *
     * @param distance 抽屉滑出距离
     */
    public void setDrawingDistance(float distance) {
        // A nonzero value set before the first layout is kept instead of the measured size.
        this.drawingDistance = distance;
    }

    final void initAnimators() {
        openAnimator = ValueAnimator.ofFloat(0, 0);
        closeAnimator = ValueAnimator.ofFloat(0, 0);

        openAnimator.setDuration(openDuration);
        closeAnimator.setDuration(closeDuration);

        openAnimator.setInterpolator(new DecelerateInterpolator());
        closeAnimator.setInterpolator(new DecelerateInterpolator());

        // The update listeners move the views each frame, and the state listeners set opened and
        // animating at the start and end.
        openAnimator.addUpdateListener(new OpenUpdateListener(this));
        closeAnimator.addUpdateListener(new CloseUpdateListener(this));
        openAnimator.addListener(new OpenStateListener(this));
        closeAnimator.addListener(new CloseStateListener(this));
    }

    /**
     * 根据offset动画进度值修改抽屉视图和内容视图位置
     *
     * @param offset 进度
     */
    final void applyDrawerOffset(float offset) {
        float drawerOffset = 0, contentOffset = 0;
        switch (position) {
            case POSITION_LEFT:
                // With distance 300 and offset 120, the drawer sits at 180 and the content at
                // -120, and listeners receive 0.4.
                drawerOffset = drawingDistance - offset;
                contentOffset = -offset;
                break;
            default:
                break;
        }
        drawerView.setTranslationX(drawerOffset);
        drawerView.setTranslationY(0);

        if (contentView != null) {
            contentView.setTranslationX(contentOffset);
            contentView.setTranslationY(0);
        }

        if (drawerListener != null) {
            drawerListener.onOffsetChanged(offset / drawingDistance);
        }
    }

    /**
     * 抽屉视图复位至起始位置，不执行动画
     */
    final void resetDrawer() {
        // Places a LEFT drawer at its closed translation without animating, and clears both flags.
        switch (position) {
            case POSITION_LEFT:
                drawerView.setTranslationX(drawingDistance);
                break;
        }
        opened = false;
        animating = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean b = false;
        // An open drawer keeps intercepting even when disabled or when touch dragging is off, so
        // it can still be dragged shut.
        if (!opened) {
            if (!isEnabled() || !touchDrawEnabled) return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getRawX(), y = ev.getRawY();
                float dx = x - downX;
                float dy = y - downY;
                float angle = Float.MAX_VALUE;
                switch (position) {
                    case POSITION_LEFT:
                    case POSITION_RIGHT:
                        // A move that is too short along the drag axis, or that has no movement
                        // across it, leaves angle at MAX_VALUE, so nothing is intercepted.
                        if (dy == 0 || Math.abs(dx) <= touchSlop) break;

                        angle = Math.abs(dy / dx);
                        break;
                    default:
                        if (dx == 0 || Math.abs(dy) <= touchSlop) break;

                        angle = Math.abs(dx / dy);
                        break;
                }
                // ANGLE_THRESHOLD is about 0.707, roughly 35 degrees: a move of dx 40 and dy 20
                // gives 0.5 and is claimed if the drawer is open or the press began in the edge
                // band.
                if (angle < ANGLE_THRESHOLD && (opened || isTouchInEdge(downX, downY))){
                    b = true;
                    break;
                } else{
                    b = false;
                    break;
                }
        }
        return b;
    }
    /**
     * 判断当前触点是否在有效边缘
     */
    private boolean isTouchInEdge(float x, float y) {
        switch (position) {
            case POSITION_LEFT:
                // The edge band is the last EDGE_WIDTH pixels before the content view's right
                // edge, compared against a raw screen X; contentView must be set.
                return x > (contentView.getWidth() - EDGE_WIDTH);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Intercepted events go to the drag handler, which always returns false.
        return dragListener.onTouch(null, event);
    }

}
