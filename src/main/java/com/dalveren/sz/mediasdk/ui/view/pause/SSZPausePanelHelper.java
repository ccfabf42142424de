/*
 * The camera tool area's timer / pause panel (1004), where the recording is set to stop by itself. It is shown in its container and closes itself on a tap beside
 * its content; the tool area hears the close through the dismiss listener.
 */
package com.dalveren.sz.mediasdk.ui.view.pause;

import android.view.View;
import android.widget.FrameLayout;

import com.dalveren.sz.mediasdk.config.SSZMediaCameraConfig;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.ui.view.tool.iview.BaseToolView;

public class SSZPausePanelHelper extends BaseToolView {
    public final FrameLayout container;
    public final SSZPauseTimelineView timelineView;
    /** The longest recording (ms): the camera config's, or the chosen music's when that is shorter. */
    public long maxDurationMs;
    public long configMaxDurationMs;
    public long recordedMs;

    public SSZPausePanelHelper(FrameLayout container) {
        this.container = container;
        timelineView = new SSZPauseTimelineView(container.getContext());
        container.addView(timelineView);
        // A tap beside the content closes the panel.
        container.setOnClickListener(v -> setShowing(false));
    }

    @Override
    public void setup(SSZMediaCameraConfig cameraConfig) {
        super.setup(cameraConfig);
        configMaxDurationMs = cameraConfig == null ? 0 : cameraConfig.getMaxDuration();
        maxDurationMs = configMaxDurationMs;
        refreshTimeline();
    }

    public void setMusicInfo(MusicInfo info) {
        maxDurationMs = configMaxDurationMs;
        if (info != null && info.durationMs > 0 && (maxDurationMs <= 0 || info.durationMs < maxDurationMs)) {
            maxDurationMs = info.durationMs;
        }
        refreshTimeline();
    }

    /** The recording has reached recordedMs (of the segment index). */
    public void updateProgress(long recordedMs, int index) {
        this.recordedMs = recordedMs;
        refreshTimeline();
    }

    private void refreshTimeline() {
        if (maxDurationMs <= 0) {
            timelineView.setFractions(0f, 1f);
            return;
        }
        timelineView.setFractions(Math.min(1f, recordedMs / (float) maxDurationMs), 1f);
    }

    public void release() {
        container.setOnClickListener(null);
        container.removeView(timelineView);
    }

    @Override
    public void showPanel() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePanel() {
        showing = false;
        container.setVisibility(View.INVISIBLE);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
