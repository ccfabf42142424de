/*
 * A vertical scroll view for the camera's tool icons that can be locked (no scrolling by touch)
 * and reports its scroll offsets and states (0 idle, 1 dragging, 2 settling after a fling).
 */
package com.dalveren.sz.mediasdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ToolScrollView extends ScrollView {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    private static final long IDLE_CHECK_MS = 80;

    private boolean locked;
    private boolean dragging;
    private int scrollState = SCROLL_STATE_IDLE;
    private int lastCheckedY = -1;
    private OnToolScrollListener listener;

    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            if (dragging) {
                return;
            }
            if (getScrollY() == lastCheckedY) {
                setScrollState(SCROLL_STATE_IDLE);
            } else {
                lastCheckedY = getScrollY();
                postDelayed(this, IDLE_CHECK_MS);
            }
        }
    };

    public ToolScrollView(Context context) {
        this(context, null);
    }

    public ToolScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setOnScrollListener(OnToolScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !locked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (locked) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                setScrollState(SCROLL_STATE_DRAGGING);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setScrollState(SCROLL_STATE_SETTLING);
                lastCheckedY = -1;
                removeCallbacks(idleCheck);
                postDelayed(idleCheck, IDLE_CHECK_MS);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(this, dragging, l, t, oldl, oldt);
        }
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            if (listener != null) {
                listener.onScrollStateChanged(this, state);
            }
        }
    }

    public interface OnToolScrollListener {
        void onScrollChanged(ToolScrollView scrollView, boolean isDragging, int x, int y, int oldX, int oldY);

        void onScrollStateChanged(ToolScrollView scrollView, int newState);
    }
}
