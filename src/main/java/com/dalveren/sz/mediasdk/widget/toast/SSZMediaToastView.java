/*
 * A toast overlay with two display modes that share a toastId, where 0 means nothing is showing.
 * show() pulses the alpha three times over roughly the given duration and clears itself when the
 * animation ends. showDelayed() shows the toast at full opacity and schedules hideRunnable, and it
 * reports the show and the hide through ToastActionCallback. Each entry point first cancels the
 * other mode's animator or pending hide, so only one mode is active at a time. Detaching from the
 * window resets everything.
 */
package com.dalveren.sz.mediasdk.widget.toast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalveren.sz.mediasdk.mediautils.MediaUtilsIds;
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;

public class SSZMediaToastView extends LinearLayout {
    public LinearLayout toastLayout;
    public TextView messageText;
    public ImageView iconView;
    public ObjectAnimator fadeAnimator;
    public int toastId;
    public ToastActionCallback actionCallback;

    public interface ToastActionCallback {
        void onAction(boolean show, int toastId);
    }

    public SSZMediaToastView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SSZMediaToastView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        inflate(getContext(), com.dalveren.sz.mediasdk.mediautils.MediaUtilsLayouts.mediaToastView, this);
        toastLayout = findViewById(MediaUtilsIds.toastContainer);
        messageText = findViewById(MediaUtilsIds.toastText);
        iconView = findViewById(MediaUtilsIds.toastIcon);
    }

    public void setActionCallback(ToastActionCallback callback) {
        this.actionCallback = callback;
    }

    // Shows the message with an alpha pulse that repeats, then hides itself.
    public void show(int toastId, boolean isError, String message, long duration) {
        // Drops a hide still pending from showDelayed so it cannot hide this toast partway
        // through.
        removeCallbacks(hideRunnable);
        this.toastId = toastId;
        iconView.setVisibility(isError ? View.VISIBLE : View.GONE);
        messageText.setText(message);
        messageText.setTextSize(16);
        messageText.setMaxWidth(DisplayUtils.dpToPx(getContext(), 300));
        messageText.setTypeface(Typeface.DEFAULT);
        setVisibility(View.VISIBLE);
        if (fadeAnimator != null) {
            // Cancelling runs the old animator's cancel listener, which hides this view. The new
            // animator's onAnimationStart makes it visible again.
            fadeAnimator.cancel();
        }
        toastLayout.setBackground(null);
        toastLayout.setAlpha(0.2f);
        // The container stays hidden at low alpha until the animation actually starts, so no fully
        // opaque frame appears first.
        toastLayout.setVisibility(View.GONE);
        // The five values are spaced evenly over each cycle: the toast fades in during the first
        // quarter, holds for the middle half and fades out in the last quarter. The duration is
        // split into thirds, and two repeats give three cycles. For example, 3000 ms gives three
        // 1000 ms cycles, each made of 250 ms in, 500 ms hold and 250 ms out.
        fadeAnimator = ObjectAnimator.ofFloat(toastLayout, "alpha", 0.2f, 1f, 1f, 1f, 0.2f);
        fadeAnimator.setDuration((int)(duration / 3f));
        fadeAnimator.setRepeatCount(2);
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // This mode clears toastId but never calls actionCallback; only showDelayed
                // reports to it.
                SSZMediaToastView.this.toastId = 0;
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                SSZMediaToastView.this.toastId = 0;
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setVisibility(View.VISIBLE);
                toastLayout.setVisibility(View.VISIBLE);
            }
        });
        fadeAnimator.start();
    }

    // Shows the message at full opacity and hides it after the given delay.
    public void showDelayed(int toastId, boolean isError, String message, long duration, int textSize) {
        if (fadeAnimator != null) {
            // This cancel must come before the assignments below, because the cancel listener sets
            // toastId to 0 and hides the view.
            fadeAnimator.cancel();
        }
        removeCallbacks(hideRunnable);
        this.toastId = toastId;
        // Restores full opacity, since an earlier show() pulse may have left the container at 0.2.
        toastLayout.setAlpha(1f);
        iconView.setVisibility(isError ? View.VISIBLE : View.GONE);
        messageText.setText(message);
        messageText.setTextSize(textSize);
        messageText.setTypeface(Typeface.DEFAULT_BOLD);
        setVisibility(View.VISIBLE);
        if (actionCallback != null) {
            actionCallback.onAction(true, toastId);
        }
        postDelayed(hideRunnable, duration);
    }

    /**
     * Passes the current toastId to the callback before clearing it, so the receiver can match the
     * hide to the show it was told about.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(View.GONE);
            if (actionCallback != null) {
                actionCallback.onAction(false, toastId);
            }
            SSZMediaToastView.this.toastId = 0;
        }
    };

    public void reset() {
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
        removeCallbacks(hideRunnable);
        toastId = 0;
        setVisibility(View.GONE);
    }

    /**
     * The view is hidden whatever the id, but the animator and the pending hide are stopped only
     * for a matching id. The callback is not notified here.
     */
    public void hideIfCurrent(int toastId) {
        if (this.toastId == toastId) {
            if (fadeAnimator != null) {
                fadeAnimator.cancel();
            }
            removeCallbacks(hideRunnable);
        }
        setVisibility(View.GONE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the animator and the posted hide so neither runs against a view that has left
        // the window.
        reset();
    }
}
