/*
 * What the host gives the cover page of a job: the video, the time of the current cover, where
 * the compressed cover (and the cover with its text) is written, and the callback that hears the
 * choice. The host registers it with SSZMediaManager.getCoverChooser().setConfig(jobId, config).
 */
package com.dalveren.sz.mediasdk.cover;

public class SSZMECustomVideoCoverConfig {
    private String jobId;
    private String videoPath;
    private long currentTimeMillis;
    private String compressedCoverLocalPath;
    private String compressedTextCoverLocalPath;
    private CoverCallback callback;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public String getCompressedCoverLocalPath() {
        return compressedCoverLocalPath;
    }

    public void setCompressedCoverLocalPath(String compressedCoverLocalPath) {
        this.compressedCoverLocalPath = compressedCoverLocalPath;
    }

    public String getCompressedTextCoverLocalPath() {
        return compressedTextCoverLocalPath;
    }

    public void setCompressedTextCoverLocalPath(String compressedTextCoverLocalPath) {
        this.compressedTextCoverLocalPath = compressedTextCoverLocalPath;
    }

    public CoverCallback getCallback() {
        return callback;
    }

    public void setCallback(CoverCallback callback) {
        this.callback = callback;
    }
}
