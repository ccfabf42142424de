package com.dalveren.selectionview;

import android.view.MotionEvent;

/**
 * Handles the touches on the selection view (moving and selecting boxes).
 */
public interface TouchHandler {

    boolean onTouchEvent(MotionEvent event);
}
