package com.dalveren.videorecorder.audioprocessor;

/**
 * One audio track laid on the edit timeline (background music or a voice-over): its file, the part
 * of the file used (trim, milliseconds) and where and how long it plays on the timeline.
 */
public class AudioTrackData {
    public String mPath;
    public long mStartTrimTime;
    public long mEndTrimTime;
    public long mDisplayStart;
    public long mDisplayDuration;
}
