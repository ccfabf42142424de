package com.dalveren.sz.chatbot.window;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Without the overlay permission the bubble is laid over the resumed activity's content, placed
 * by translation; it moves to each resumed activity in turn.
 */
public class OverlayWindow extends FloatWindow {

    @Override
    public void addView(Activity activity) {
        if (view == null || activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || view.getParent() == content) {
            return;
        }
        remove();
        content.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showing = true;
    }

    @Override
    public void updatePosition(int x, int y) {
        if (view != null) {
            view.setTranslationX(x);
            view.setTranslationY(y);
        }
    }

    @Override
    public void updateX(int x) {
        if (view != null) {
            view.setTranslationX(x);
        }
    }

    @Override
    public void updateLayout(int width, int height) {
        if (view != null && view.getLayoutParams() != null) {
            view.getLayoutParams().width = width;
            view.getLayoutParams().height = height;
            view.requestLayout();
        }
    }

    @Override
    public void remove() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        showing = false;
    }
}
