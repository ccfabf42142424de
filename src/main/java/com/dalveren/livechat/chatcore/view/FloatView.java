/*
 * A ConstraintLayout base that turns touches into drag positions without moving itself.
 * ACTION_DOWN records where the finger hit, and each ACTION_MOVE reports a new frame to a
 * FloatPositionListener, which owns the actual placement. ACTION_UP reports the view's screen x
 * and width, then classifies the gesture as a drag or a tap by the system touch slop. A drag
 * consumes the event so the click handling in super never runs.
 */
package com.dalveren.livechat.chatcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class FloatView extends ConstraintLayout {

    /**
     * Read from the platform dimen in the constructor and left at 0 when the resource is missing.
     * It is subtracted from raw Y only while useStatusBarHeight is true.
     */
    public int statusBarHeight;
    /**
     * The finger's offset inside the view at ACTION_DOWN. Subtracting it during moves keeps the
     * same point of the view under the finger.
     */
    public float touchDownX;
    public float touchDownY;
    public float touchDownRawX;
    public float touchDownRawY;
    public boolean useStatusBarHeight = false;
    /**
     * Reset to false on every ACTION_DOWN and decided on ACTION_UP, so it stays false during
     * moves.
     */
    public boolean isDragged;

    public FloatPositionListener positionChangeListener;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no window token the view is detached, and the drag tracking is skipped.
        if (getWindowToken() == null) {
            return super.onTouchEvent(ev);
        }
        int actionMasked = ev.getAction();
        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();
        // For example, raw Y 500 with a 60px status bar gives 440, so the reported top is measured
        // from below the status bar.
        rawY = useStatusBarHeight? rawY - statusBarHeight: rawY;
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                touchDownRawX = ev.getRawX();
                touchDownRawY = ev.getRawY();
                isDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, raw (300, 440) with a down offset of (20, 30) gives left 280 and
                // top 410. With a 100x70 view that is right 380 and bottom 480.
                int left = (int) (rawX - touchDownX);
                int top = (int) (rawY - touchDownY);
                //Calculate the right and bottom for the view
                int right = getWidth() + left;
                int bottom = getHeight() + top;
                if (positionChangeListener != null) {
                    positionChangeListener.onPositionChanged(left, top, right, bottom);
                }
                break;
            case MotionEvent.ACTION_UP:
                float curRawX = ev.getRawX();
                float curRawY = ev.getRawY();
                // Uses unadjusted raw coordinates on both ends. Deltas of 3 and 4 give a distance
                // of 5, which counts as a drag only if 5 is at least the scaled touch slop.
                float deltaX = Math.abs(curRawX - touchDownRawX);
                float deltaY = Math.abs(curRawY - touchDownRawY);

                //Measure the distance between touchDown and touchUp
                double distance = Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2));
                //Compare the distance to the touchSlop
                isDragged = !(distance < ViewConfiguration.get(getContext()).getScaledTouchSlop());

                // Raw X minus local X is the view's left edge on screen, e.g. 300 - 20 = 280.
                int x = (int) (ev.getRawX() - ev.getX());
                if (positionChangeListener != null) {
                    positionChangeListener.onDragReleased(x, getWidth());
                }
                break;
            default:
                break;
        }
        // True after a drag consumes ACTION_UP before super.onTouchEvent can perform a click.
        return isDragged || super.onTouchEvent(ev);
    }

    public FloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // getIdentifier returns 0 when the name is unknown, and the check keeps statusBarHeight at
        // 0 in that case.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if(resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
    }

    /**
     * Replaces any previous listener; without one, drags are tracked but nothing moves.
     */
    public void setFloatViewPostionChangeListener(FloatPositionListener positionChangeListener) {
        Log.e("[LiveChat]", "setFloatViewPostionChangeListener");
        this.positionChangeListener = positionChangeListener;
    }

    /**
     * Should be set before a drag starts, since each ACTION_MOVE applies the current value.
     */
    public void setUseStatusBarHeight(boolean useStatusBarHeight) {
        this.useStatusBarHeight = useStatusBarHeight;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Notified about position changes while the view is dragged and when it is released.
     */
    public interface FloatPositionListener {
        /**
         * left and top are the finger's adjusted raw position minus the down offset, and right and
         * bottom add the current size, so the frame keeps the view's dimensions.
         */
        void onPositionChanged(int left, int top, int right, int bottom);
        void onDragReleased(int x, int width);
    }
}
