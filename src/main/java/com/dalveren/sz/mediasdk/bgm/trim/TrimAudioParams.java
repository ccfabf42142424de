/*
 * How a piece of music is cut for a video (all times in ms): the music file and id, its full
 * duration, where the used part starts in the music (selectionStart) and how long it is
 * (trimDuration), and where in the video the music starts playing (musicPlayTimeOffsetVideo).
 * selectionStartByTrimmerOffsetTime and needRestSelectionStartTime carry a start chosen on the
 * trim page until the edit page applies it.
 */
package com.dalveren.sz.mediasdk.bgm.trim;

import java.io.Serializable;

public class TrimAudioParams implements Serializable {
    private String path;
    private String musicId;
    private long durationMs;
    private long trimDuration;
    private long selectionStart;
    private long musicPlayTimeOffsetVideo;
    private long selectionStartByTrimmerOffsetTime;
    private boolean needRestSelectionStartTime;

    public String getPath() {
        return path;
    }

    public String getMusicId() {
        return musicId;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public long getTrimDuration() {
        return trimDuration;
    }

    public void setTrimDuration(long trimDuration) {
        this.trimDuration = trimDuration;
    }

    public long getSelectionStart() {
        return selectionStart;
    }

    public void setSelectionStart(long selectionStart) {
        this.selectionStart = selectionStart;
    }

    public long getMusicPlayTimeOffsetVideo() {
        return musicPlayTimeOffsetVideo;
    }

    public void setMusicPlayTimeOffsetVideo(long musicPlayTimeOffsetVideo) {
        this.musicPlayTimeOffsetVideo = musicPlayTimeOffsetVideo;
    }

    public long getSelectionStartByTrimmerOffsetTime() {
        return selectionStartByTrimmerOffsetTime;
    }

    public void setSelectionStartByTrimmerOffsetTime(long selectionStartByTrimmerOffsetTime) {
        this.selectionStartByTrimmerOffsetTime = selectionStartByTrimmerOffsetTime;
    }

    public boolean getNeedRestSelectionStartTime() {
        return needRestSelectionStartTime;
    }

    public void setNeedRestSelectionStartTime(boolean needRestSelectionStartTime) {
        this.needRestSelectionStartTime = needRestSelectionStartTime;
    }

    /** Builds the params of a newly chosen music; with no trim set, the whole music is used. */
    public static class Builder {
        private final TrimAudioParams params = new TrimAudioParams();
        private boolean trimSet;

        public Builder setPath(String path) {
            params.path = path;
            return this;
        }

        public Builder setMusicId(String musicId) {
            params.musicId = musicId;
            return this;
        }

        public Builder setDurationMs(long durationMs) {
            params.durationMs = durationMs;
            return this;
        }

        public Builder setTrimDuration(long trimDuration) {
            params.trimDuration = trimDuration;
            trimSet = true;
            return this;
        }

        public Builder setSelectionStart(long selectionStart) {
            params.selectionStart = selectionStart;
            return this;
        }

        public TrimAudioParams build() {
            if (!trimSet) {
                params.trimDuration = Math.max(0, params.durationMs - params.selectionStart);
            }
            return params;
        }
    }
}
