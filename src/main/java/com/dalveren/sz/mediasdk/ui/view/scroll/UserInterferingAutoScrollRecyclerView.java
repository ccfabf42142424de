/*
 * A RecyclerView that knows whether the user is touching it, so automatic scrolling can hold
 * off while the user scrolls by hand.
 */
package com.dalveren.sz.mediasdk.ui.view.scroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class UserInterferingAutoScrollRecyclerView extends RecyclerView {
    private boolean userTouching;

    public UserInterferingAutoScrollRecyclerView(Context context) {
        super(context);
    }

    public UserInterferingAutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isUserTouching() {
        return userTouching;
    }

    /** Automatic scrolling is allowed while the user is not touching the list. */
    public boolean canAutoScroll() {
        return !userTouching;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            userTouching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            userTouching = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        if (!userTouching) {
            super.smoothScrollToPosition(position);
        }
    }
}
