/*
 * The countdown shown before recording: 3, 2, 1 one second apart (with a sound at the start),
 * then OnCountDownCallback.onCompleted. cancel stops it and hides the view.
 */
package com.dalveren.sz.mediasdk.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class SSZMediaCountDownTextView extends AppCompatTextView {
    private static final int COUNT_FROM = 3;
    private static final long TICK_MS = 1000;

    private OnCountDownCallback callback;
    private int remaining;
    private boolean counting;
    private MediaPlayer player;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!counting) {
                return;
            }
            if (remaining <= 0) {
                counting = false;
                setVisibility(View.GONE);
                releasePlayer();
                if (callback != null) {
                    callback.onCompleted();
                }
                return;
            }
            setText(String.valueOf(remaining));
            if (callback != null) {
                callback.onTick(remaining);
            }
            remaining--;
            postDelayed(this, TICK_MS);
        }
    };

    public SSZMediaCountDownTextView(Context context) {
        this(context, null);
    }

    public SSZMediaCountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SSZMediaCountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCountDownCallback(OnCountDownCallback callback) {
        this.callback = callback;
    }

    /** Starts counting down; soundRes is a raw sound played once at the start (0 for none). */
    public void start(int soundRes) {
        cancel();
        counting = true;
        remaining = COUNT_FROM;
        setVisibility(View.VISIBLE);
        if (soundRes != 0) {
            player = MediaPlayer.create(getContext(), soundRes);
            if (player != null) {
                player.start();
            }
        }
        post(tick);
    }

    public void cancel() {
        counting = false;
        removeCallbacks(tick);
        releasePlayer();
        setVisibility(View.GONE);
    }

    public boolean isCounting() {
        return counting;
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancel();
    }

    public interface OnCountDownCallback {
        void onCompleted();

        void onTick(int countDown);
    }
}
