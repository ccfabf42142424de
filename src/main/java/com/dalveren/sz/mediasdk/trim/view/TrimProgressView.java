package com.dalveren.sz.mediasdk.trim.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.dalveren.sz.player.controller.ComponentHelper;
import com.dalveren.sz.player.controller.ControllerHost;
import com.dalveren.sz.player.controller.PlayerController;

/**
 * A progress track along the bottom of the player: a bar across the video's length with a
 * playhead. The playhead follows the player's progress ticks (events 2005 and 3913) unless the
 * listener interrupts the updates; dragging it seeks the player and reports the dragged position.
 */
public class TrimProgressView extends View implements PlayerController {

    public interface ProgressListener {
        /** The playhead moved to progress (ms), by playback or by a drag. */
        void onProgressChanged(long progress);

        /** True while progress ticks must leave the playhead alone (e.g. while recording). */
        boolean shouldInterruptProgressUpdate();

        /** A drag of the playhead started at progress (ms). */
        void onDragStarted(long progress);
    }

    private ControllerHost controllerHost;
    private ProgressListener listener;
    private long progress;
    private long duration;
    private boolean dragging;
    private final float density;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint headPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TrimProgressView(@NonNull Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(0x66FFFFFF);
        playedPaint.setColor(Color.WHITE);
        headPaint.setColor(Color.WHITE);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                Math.round(24 * density), Gravity.BOTTOM));
    }

    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    public long getProgress() {
        return progress;
    }

    private void updateProgress(long position, long total) {
        duration = Math.max(0, total);
        progress = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(progress);
        }
    }

    private float trackLeft() {
        return 12 * density;
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - 2 * trackLeft());
    }

    private long toPosition(float x) {
        float fraction = Math.max(0f, Math.min(1f, (x - trackLeft()) / trackWidth()));
        return (long) (fraction * duration);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (controllerHost == null || duration <= 0) {
            return false;
        }
        long position = toPosition(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onDragStarted(position);
                }
                updateProgress(position, duration);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateProgress(position, duration);
                controllerHost.seekTo(position);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                updateProgress(position, duration);
                controllerHost.seekTo(position);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float half = 1.5f * density;
        float left = trackLeft();
        float played = duration > 0 ? trackWidth() * progress / duration : 0f;
        canvas.drawRect(left, centerY - half, left + trackWidth(), centerY + half, trackPaint);
        canvas.drawRect(left, centerY - half, left + played, centerY + half, playedPaint);
        canvas.drawCircle(left + played, centerY, 6 * density, headPaint);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setControllerHost(ControllerHost controllerHost) {
        this.controllerHost = controllerHost;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void onAttached() {
        ComponentHelper.onAttached(this);
    }

    @Override
    public void onDetached() {
        ComponentHelper.onDetached(this);
    }

    @Override
    public void onLifecycleEvent(Lifecycle.Event event) {
        ComponentHelper.onLifecycleEvent(this, event);
    }

    @Override
    public void onPlayStateChanged(int state) {
        ComponentHelper.onPlayStateChanged(this, state);
    }

    @Override
    public void onPlayEvent(int eventCode, Bundle bundle) {
        if ((eventCode == 2005 || eventCode == 3913) && bundle != null && !dragging
                && (listener == null || !listener.shouldInterruptProgressUpdate())) {
            long total = bundle.getLong("EVT_PLAY_DURATION_MS",
                    controllerHost != null ? controllerHost.getDuration() : duration);
            updateProgress(bundle.getLong("EVT_PLAY_PROGRESS_MS"), total);
        }
    }
}
