/*
 * Stand-in for the overscroll-decor library (me.everything:overscroll-decor-android), which no
 * registry here serves. When the view is dragged while it cannot scroll further that way, the view
 * follows the finger at a third of the distance; on release it slides back to its place.
 */
package me.everything.android.ui.overscroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

final class BounceOverScrollDecor implements IOverScrollDecor, View.OnTouchListener {
    private static final float DRAG_RATIO = 3f;
    private static final long BOUNCE_BACK_MS = 200;

    private final View view;
    private final boolean horizontal;
    private IOverScrollStateListener listener;
    private int state = STATE_IDLE;
    private float startPos;
    private ObjectAnimator bounceAnimator;

    BounceOverScrollDecor(View view, boolean horizontal) {
        this.view = view;
        this.horizontal = horizontal;
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        view.setOnTouchListener(this);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setOverScrollStateListener(IOverScrollStateListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCurrentState() {
        return state;
    }

    @Override
    public void detach() {
        view.setOnTouchListener(null);
        view.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        if (bounceAnimator != null) {
            bounceAnimator.cancel();
        }
        setTranslation(0);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float pos = horizontal ? event.getRawX() : event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startPos = pos;
                return false;
            case MotionEvent.ACTION_MOVE:
                float delta = pos - startPos;
                if (state == STATE_IDLE || state == STATE_BOUNCE_BACK) {
                    // Starts dragging only at an edge the content cannot scroll past.
                    if (delta > 0 && !canScroll(-1)) {
                        startDrag(pos, STATE_DRAG_START_SIDE);
                    } else if (delta < 0 && !canScroll(1)) {
                        startDrag(pos, STATE_DRAG_END_SIDE);
                    } else {
                        startPos = pos;
                    }
                    return false;
                }
                float offset = (pos - startPos) / DRAG_RATIO;
                if ((state == STATE_DRAG_START_SIDE && offset < 0) || (state == STATE_DRAG_END_SIDE && offset > 0)) {
                    setTranslation(0);
                    startPos = pos;
                    setState(STATE_IDLE);
                    return false;
                }
                setTranslation(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_DRAG_START_SIDE || state == STATE_DRAG_END_SIDE) {
                    bounceBack();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void startDrag(float pos, int dragState) {
        if (bounceAnimator != null) {
            bounceAnimator.cancel();
        }
        startPos = pos;
        setState(dragState);
    }

    private void bounceBack() {
        setState(STATE_BOUNCE_BACK);
        bounceAnimator = ObjectAnimator.ofFloat(view, horizontal ? "translationX" : "translationY", 0f);
        bounceAnimator.setDuration(BOUNCE_BACK_MS);
        bounceAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    setState(STATE_IDLE);
                }
            }
        });
        bounceAnimator.start();
    }

    private boolean canScroll(int direction) {
        return horizontal ? view.canScrollHorizontally(direction) : view.canScrollVertically(direction);
    }

    private void setTranslation(float offset) {
        if (horizontal) {
            view.setTranslationX(offset);
        } else {
            view.setTranslationY(offset);
        }
    }

    private void setState(int newState) {
        int oldState = state;
        state = newState;
        if (listener != null && oldState != newState) {
            listener.onOverScrollStateChange(this, oldState, newState);
        }
    }
}
