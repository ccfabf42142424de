/*
 * The player's control bar along the bottom: the played time, a seek bar and the total time. The
 * bar follows the progress ticks (event 3913) while the user is not dragging it, and a drag seeks
 * the player to where it is let go.
 */
package com.dalveren.sz.player.component;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.dalveren.sz.player.controller.ComponentHelper;
import com.dalveren.sz.player.controller.ControllerHost;
import com.dalveren.sz.player.controller.PlayerController;

import java.util.Locale;

public class ControllerBarComponent extends LinearLayout implements PlayerController {
    private static final int SEEK_MAX = 1000;

    public ControllerHost controllerHost;
    public final TextView positionView;
    public final SeekBar seekBar;
    public final TextView durationView;
    /** While true the user drags the bar, and progress ticks leave it alone. */
    public boolean tracking;

    public ControllerBarComponent(@NonNull Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        positionView = newTimeView(context);
        seekBar = new SeekBar(context);
        seekBar.setMax(SEEK_MAX);
        durationView = newTimeView(context);
        addView(positionView);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(durationView);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && controllerHost != null) {
                    positionView.setText(formatTime(toPosition(progress, controllerHost.getDuration())));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                tracking = false;
                if (controllerHost != null) {
                    controllerHost.seekTo(toPosition(bar.getProgress(), controllerHost.getDuration()));
                }
            }
        });
        showProgress(0, 0);
    }

    private static TextView newTimeView(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(12);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    private static long toPosition(int progress, long duration) {
        return duration <= 0 ? 0 : duration * progress / SEEK_MAX;
    }

    /** m:ss, e.g. 75 000 ms gives "1:15". */
    private static String formatTime(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public void showProgress(long position, long duration) {
        positionView.setText(formatTime(position));
        durationView.setText(formatTime(duration));
        seekBar.setProgress(duration <= 0 ? 0 : (int) (SEEK_MAX * Math.min(position, duration) / duration));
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
    public void onPlayEvent(int eventCode, Bundle bundle) {
        if (eventCode == 3913 && !tracking && bundle != null) {
            showProgress(bundle.getLong("EVT_PLAY_PROGRESS_MS"), bundle.getLong("EVT_PLAY_DURATION_MS"));
        }
    }

    @Override
    public void onPlayStateChanged(int state) {
        ComponentHelper.onPlayStateChanged(this, state);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
