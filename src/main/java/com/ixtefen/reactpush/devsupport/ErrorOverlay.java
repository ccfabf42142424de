package com.ixtefen.reactpush.devsupport;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner at the bottom of the screen that shows one queued error (type 0, red) or log message
 * (type 1, amber) while developing; a tap shows the stack trace in the log and removes it.
 */
public class ErrorOverlay {

    private final TextView view;
    private final Throwable throwable;

    public ErrorOverlay(Activity activity, int type, String message, Throwable throwable) {
        this.throwable = throwable;
        view = new TextView(activity);
        view.setText(message);
        view.setTextColor(type == 0 ? Color.WHITE : Color.BLACK);
        view.setBackgroundColor(type == 0 ? Color.parseColor("#D32F2F") : Color.parseColor("#FFC107"));
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setMaxLines(4);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void show(FrameLayout container) {
        view.setOnClickListener(v -> {
            if (throwable != null) {
                Log.w("ErrorOverlay", String.valueOf(view.getText()), throwable);
            }
            container.removeView(view);
        });
        container.addView(view);
    }
}
