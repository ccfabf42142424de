/*
 * What the trimmer page hands back for one video: how the video and its music are cut, and the
 * kind of source it came from. The video's start and end are the chosen part of the trim (0 when
 * there is none).
 */
package com.dalveren.sz.mediasdk.data;

import com.dalveren.sz.mediasdk.bgm.trim.TrimAudioParams;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;

import java.io.Serializable;

public class SSZTrimmerEntity implements Serializable {
    private TrimVideoParams trimVideoParams;
    private TrimAudioParams trimAudioParams;
    private int fromSource;

    public TrimVideoParams getTrimVideoParams() {
        return trimVideoParams;
    }

    public void setTrimVideoParams(TrimVideoParams trimVideoParams) {
        this.trimVideoParams = trimVideoParams;
    }

    public TrimAudioParams getTrimAudioParams() {
        return trimAudioParams;
    }

    public int getFromSource() {
        return fromSource;
    }

    public long getVideoStartTime() {
        return trimVideoParams == null ? 0 : trimVideoParams.getChooseLeftTime();
    }

    public long getVideoEndTime() {
        return trimVideoParams == null ? 0 : trimVideoParams.getChooseRightTime();
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }
}
