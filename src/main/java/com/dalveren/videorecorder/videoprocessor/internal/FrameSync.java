package com.dalveren.videorecorder.videoprocessor.internal;

/**
 * Shared by the video and audio encode threads of one job: the audio side waits until the video
 * side has finished.
 */
public class FrameSync {
    private boolean videoFinished;

    public synchronized void finishVideo() {
        videoFinished = true;
        notifyAll();
    }

    public synchronized void awaitVideo() throws InterruptedException {
        while (!videoFinished) {
            wait();
        }
    }
}
