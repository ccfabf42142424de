/*
 * Stand-in for the overscroll-decor library (me.everything:overscroll-decor-android), which no
 * registry here serves: the listener told when an over-scroll effect changes state.
 */
package me.everything.android.ui.overscroll;

public interface IOverScrollStateListener {
    void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState);
}
