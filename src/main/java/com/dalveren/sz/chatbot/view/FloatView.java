package com.dalveren.sz.chatbot.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A view that the user drags around the screen. While dragged it reports its new position; a
 * touch that never moves past the touch slop is a click.
 */
public class FloatView extends FrameLayout {

    public interface PositionChangeListener {
        /**
         * statusBarHeight is 0 unless the view sits in the status bar window; xOffset is the
         * horizontal distance moved since the finger went down; x and y are the new position.
         */
        void onFloatViewPositionChanged(int statusBarHeight, int xOffset, int x, int y);
    }

    public PositionChangeListener positionChangeListener;
    public boolean useStatusBarHeight = false;
    public int statusBarHeight;
    public final int touchSlop;
    public float downRawX;
    public float downRawY;
    public float downX;
    public float downY;
    public boolean dragged;

    public FloatView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public void setFloatViewPostionChangeListener(PositionChangeListener listener) {
        this.positionChangeListener = listener;
    }

    public void setUseStatusBarHeight(boolean useStatusBarHeight) {
        this.useStatusBarHeight = useStatusBarHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                downX = ev.getX();
                downY = ev.getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downRawX;
                float dy = ev.getRawY() - downRawY;
                if (!dragged && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    dragged = true;
                }
                if (dragged && positionChangeListener != null) {
                    positionChangeListener.onFloatViewPositionChanged(
                            useStatusBarHeight ? statusBarHeight : 0, (int) dx,
                            (int) (ev.getRawX() - downX), (int) (ev.getRawY() - downY));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
