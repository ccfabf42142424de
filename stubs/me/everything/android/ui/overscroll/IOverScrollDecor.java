/*
 * Stand-in for the overscroll-decor library (me.everything:overscroll-decor-android), which no
 * registry here serves: an over-scroll effect attached to one view. States: 0 idle, 1 dragged past
 * the start, 2 dragged past the end, 3 bouncing back.
 */
package me.everything.android.ui.overscroll;

import android.view.View;

public interface IOverScrollDecor {
    int STATE_IDLE = 0;
    int STATE_DRAG_START_SIDE = 1;
    int STATE_DRAG_END_SIDE = 2;
    int STATE_BOUNCE_BACK = 3;

    View getView();

    void setOverScrollStateListener(IOverScrollStateListener listener);

    int getCurrentState();

    /** Removes the effect from its view. */
    void detach();
}
