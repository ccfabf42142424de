/*
 * A non-cancellable progress dialog for work that reports no progress (the template export): the
 * shown percentage climbs on its own, quickly at first and ever more slowly, and stops at 99 until
 * the dialog is dismissed. setPosition places the dialog's centre: x from the horizontal centre,
 * y from the top of the window.
 */
package com.dalveren.sz.mediasdk.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class FakeProgressDialog extends Dialog {

    private static final long TICK_MS = 100L;
    private static final int MAX_FAKE_PROGRESS = 99;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView percentView;
    private final LinearLayout contentView;
    private int progress;
    private int centerX;
    private int centerY = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (progress < MAX_FAKE_PROGRESS) {
                // A tenth of what is left, at least one point: 0 -> 10 -> 19 -> 28 ... -> 99.
                progress = Math.min(MAX_FAKE_PROGRESS, progress + Math.max(1, (MAX_FAKE_PROGRESS - progress) / 10));
                percentView.setText(progress + "%");
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public FakeProgressDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        contentView.setBackground(background);

        ProgressBar progressBar = new ProgressBar(activity);
        contentView.addView(progressBar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        percentView = new TextView(activity);
        percentView.setTextColor(Color.WHITE);
        percentView.setGravity(Gravity.CENTER);
        percentView.setPadding(0, padding / 2, 0, 0);
        contentView.addView(percentView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(contentView);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /** Where the dialog's centre goes; a negative y keeps it centred in the window. */
    public void setPosition(int x, int y) {
        this.centerX = x;
        this.centerY = y;
    }

    @Override
    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        progress = 0;
        percentView.setText("0%");
        Window window = getWindow();
        if (window != null && centerY >= 0) {
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            attributes.x = centerX;
            attributes.y = Math.max(0, centerY - contentView.getMeasuredHeight() / 2);
            window.setAttributes(attributes);
        }
        super.show();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(tick);
        if (isShowing()) {
            super.dismiss();
        }
    }
}
