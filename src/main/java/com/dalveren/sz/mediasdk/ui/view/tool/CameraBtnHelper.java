/*
 * The camera tool area's record button state: its mode (notifyCameraBtnState), how far the
 * recording is, and the longest recording it allows (the camera config's, shortened to the chosen
 * music or the duet video). While the camera records, back is taken by the button.
 */
package com.dalveren.sz.mediasdk.ui.view.tool;

import com.dalveren.sz.mediasdk.config.SSZMediaCameraConfig;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.ui.view.tool.iview.ToolPanelView;

public class CameraBtnHelper implements ToolPanelView {
    public final SSZMediaToolPanel toolPanel;
    public ToolWrapper toolWrapper;
    public int cameraBtnState;
    public long configMaxDurationMs;
    public long musicDurationMs;
    public long duetDurationMs;
    public long recordedMs;
    public int segmentIndex;

    public CameraBtnHelper(SSZMediaToolPanel toolPanel) {
        this.toolPanel = toolPanel;
    }

    @Override
    public void setToolWrapper(ToolWrapper wrapper) {
        toolWrapper = wrapper;
    }

    public void setup(SSZMediaCameraConfig cameraConfig) {
        configMaxDurationMs = cameraConfig == null ? 0 : cameraConfig.getMaxDuration();
    }

    /** True while the camera records: back does not leave the page then. */
    public boolean onBackPressed() {
        return toolPanel.getCurrentState() == 2;
    }

    public void notifyCameraBtnState(int state) {
        cameraBtnState = state;
    }

    public void updateTimerProgress(long recordedMs, int segmentIndex) {
        this.recordedMs = recordedMs;
        this.segmentIndex = segmentIndex;
    }

    public void setMusicInfo(MusicInfo info) {
        musicDurationMs = info == null ? 0 : info.durationMs;
    }

    /** The duet video's length in ms. */
    public void setDuetVideoDuration(int duration) {
        duetDurationMs = duration;
    }

    /** The longest recording now allowed, in ms (0: no limit). */
    public long getMaxDurationMs() {
        long max = configMaxDurationMs;
        for (long limit : new long[]{musicDurationMs, duetDurationMs}) {
            if (limit > 0 && (max <= 0 || limit < max)) {
                max = limit;
            }
        }
        return max;
    }

    @Override
    public void onReset() {
        recordedMs = 0;
        segmentIndex = 0;
    }
}
