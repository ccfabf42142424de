package com.dalveren.sz.mediasdk.template;

/**
 * One media file of a template (ms): beginTime/endTime is its slot as laid out, realStartTime/
 * realEndTime its place on the built timeline, clipStartTime where playback starts inside the
 * file. Its MediaActionExpand carries the clip built for it.
 */
public class SSZMediaTemplateFile {
    private String path;
    private boolean video;
    private long beginTime;
    private long endTime;
    private long clipStartTime;
    private long realStartTime;
    private long realEndTime;
    private MediaActionExpand mediaActionExpand;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getClipStartTime() {
        return clipStartTime;
    }

    public void setClipStartTime(long clipStartTime) {
        this.clipStartTime = clipStartTime;
    }

    public long getRealStartTime() {
        return realStartTime;
    }

    public void setRealStartTime(long realStartTime) {
        this.realStartTime = realStartTime;
    }

    public long getRealEndTime() {
        return realEndTime;
    }

    public void setRealEndTime(long realEndTime) {
        this.realEndTime = realEndTime;
    }

    public MediaActionExpand getMediaActionExpand() {
        return mediaActionExpand;
    }

    public void setMediaActionExpand(MediaActionExpand mediaActionExpand) {
        this.mediaActionExpand = mediaActionExpand;
    }

    /**
     * Called once the file's clip is built from its real range: the file's slot then follows that
     * range.
     */
    public void handleTime() {
        beginTime = realStartTime;
        endTime = realEndTime;
    }
}
