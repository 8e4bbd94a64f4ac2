// Replacement of Chris Banes' Android-PullToRefresh (com.handmark.pulltorefresh.library) for this build:
// a small working version of the members the app calls. A vertical LinearLayout holding the refreshable
// view; dragging down when that view is at its start (or up at its end, when the mode allows) past a
// threshold starts a refresh and calls the listener; onRefreshComplete() (also named k(), the name in
// the app's obfuscated copy) ends it. No header/footer graphics are drawn. The layout attribute ptrMode
// (disabled, pullFromStart, pullFromEnd, both) sets the starting mode; the default is PULL_FROM_START.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2.0f;
    private static final int PULL_THRESHOLD_DP = 64;

    private final T refreshableView;
    private final int touchSlop;
    private final int pullThreshold;

    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private q<T> onRefreshListener2;
    private boolean refreshing;

    private boolean beingDragged;
    private boolean pullingFromStart;
    private float initialX, initialY;
    private int pullOffset;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullThreshold = Math.round(PULL_THRESHOLD_DP * context.getResources().getDisplayMetrics().density);
        Mode fromLayout = modeFromAttributes(attrs);
        if (fromLayout != null) {
            mode = fromLayout;
        }
        refreshableView = createRefreshableView(context, attrs);
        // The layout's attributes reach the inner view too; its visibility follows this view's instead.
        refreshableView.setVisibility(VISIBLE);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its first content at the top, so a pull down may start. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the refreshable view shows its last content at the bottom, so a pull up may start. */
    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        if (mode != null) {
            this.mode = mode;
        }
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public void setOnRefreshListener(q<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public void onRefreshComplete() {
        // Snaps the content straight back in this stub; the library scrolls it back smoothly and
        // hides its loading header.
        refreshing = false;
        setPullOffset(0);
    }

    /** The obfuscated copy's name of onRefreshComplete(). */
    public void k() {
        onRefreshComplete();
    }

    /** Starts a refresh as if pulled from the start (or the end) and calls the listener. */
    void startRefreshing(boolean fromStart) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        // Unlike the library, which keeps its loading header in view for the whole refresh, the
        // content returns to rest here and nothing on screen shows that a refresh is running.
        setPullOffset(0);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.a(this);
            } else {
                onRefreshListener2.b(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPullEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                beingDragged = false;
                initialX = event.getX();
                initialY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    checkDragStart(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPullEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                beingDragged = false;
                initialX = event.getX();
                initialY = event.getY();
                return isReadyForPullStart() || isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    checkDragStart(event);
                }
                if (beingDragged) {
                    float distance = (event.getY() - initialY) / FRICTION;
                    int offset = pullingFromStart ? Math.max(0, Math.round(distance)) : Math.min(0, Math.round(distance));
                    setPullOffset(offset);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // The library counts a pull as far enough once it passes its header's height;
                    // with no header here, the fixed 64 dp pullThreshold takes that place.
                    boolean farEnough = Math.abs(pullOffset) >= pullThreshold;
                    setPullOffset(0);
                    if (farEnough && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefreshing(pullingFromStart);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private boolean isPullEnabled() {
        return !refreshing && (mode.permitsPullFromStart() || mode.permitsPullFromEnd());
    }

    private void checkDragStart(MotionEvent event) {
        float dy = event.getY() - initialY;
        float dx = event.getX() - initialX;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        if (dy > 0 && mode.permitsPullFromStart() && isReadyForPullStart()) {
            beingDragged = true;
            pullingFromStart = true;
        } else if (dy < 0 && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
            beingDragged = true;
            pullingFromStart = false;
        }
        if (beingDragged) {
            // Counts the pull from where it passed the slop, so the content does not jump.
            initialY += dy > 0 ? touchSlop : -touchSlop;
        }
    }

    /** Moves the content by the pulled distance (positive: pulled down). */
    private void setPullOffset(int offset) {
        pullOffset = offset;
        scrollTo(0, -offset);
    }

    private static Mode modeFromAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (!"ptrMode".equals(attrs.getAttributeName(i))) {
                continue;
            }
            String value = attrs.getAttributeValue(i);
            if (value == null) {
                return null;
            }
            value = value.trim();
            // manualOnly becomes DISABLED in this stub, and so does flag 4 below, while the
            // library has a separate MANUAL_REFRESH_ONLY mode that blocks pulling yet still lets
            // setRefreshing() start a refresh from code.
            if ("disabled".equals(value) || "manualOnly".equals(value)) {
                return Mode.DISABLED;
            } else if ("pullFromStart".equals(value) || "pullDownFromTop".equals(value)) {
                return Mode.PULL_FROM_START;
            } else if ("pullFromEnd".equals(value) || "pullUpFromBottom".equals(value)) {
                return Mode.PULL_FROM_END;
            } else if ("both".equals(value)) {
                return Mode.BOTH;
            }
            try {
                int flags = value.startsWith("0x") ? Integer.parseInt(value.substring(2), 16) : Integer.parseInt(value);
                switch (flags) {
                    case 1:
                        return Mode.PULL_FROM_START;
                    case 2:
                        return Mode.PULL_FROM_END;
                    case 3:
                        return Mode.BOTH;
                    default:
                        return Mode.DISABLED;
                }
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
