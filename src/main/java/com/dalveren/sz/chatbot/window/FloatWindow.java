package com.dalveren.sz.chatbot.window;

import android.app.Activity;
import android.view.View;

/**
 * A window that holds the floating chat bubble view: it is added for an activity, then shown,
 * hidden, moved and resized.
 */
public abstract class FloatWindow implements WindowControl {

    public View view;
    public boolean showing = false;

    public void setView(View view) {
        this.view = view;
    }

    public boolean isShowing() {
        return showing;
    }

    public abstract void addView(Activity activity);

    @Override
    public void show() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            showing = true;
        }
    }

    @Override
    public void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        showing = false;
    }
}
