package com.dalveren.sz.chatbot.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * The system overlay window (needs the draw-over-apps permission): the bubble stays on screen
 * across activities, placed by window coordinates below the status bar.
 */
public class StatusBarWindow extends FloatWindow {

    public final WindowManager windowManager;
    public final WindowManager.LayoutParams params = new WindowManager.LayoutParams();

    public StatusBarWindow(Context context) {
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.TOP | Gravity.START;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /** The activity is not needed: the overlay belongs to the application. */
    @Override
    public void addView(Activity activity) {
        if (view != null && view.getParent() == null) {
            windowManager.addView(view, params);
        }
        showing = true;
    }

    @Override
    public void show() {
        addView(null);
        super.show();
    }

    @Override
    public void updatePosition(int x, int y) {
        params.x = x;
        params.y = y;
        apply();
    }

    @Override
    public void updateX(int x) {
        params.x = x;
        apply();
    }

    @Override
    public void updateLayout(int width, int height) {
        params.width = width;
        params.height = height;
        apply();
    }

    @Override
    public void remove() {
        if (view != null && view.getParent() != null) {
            windowManager.removeView(view);
        }
        showing = false;
    }

    private void apply() {
        if (view != null && view.getParent() != null) {
            windowManager.updateViewLayout(view, params);
        }
    }
}
