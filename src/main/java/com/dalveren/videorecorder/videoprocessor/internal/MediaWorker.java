package com.dalveren.videorecorder.videoprocessor.internal;

import android.media.MediaCodec;

/**
 * A thread that moves one track's samples into the output. setUp prepares the source before the
 * worker's loop runs; currentPresentationMs holds the time of the sample last read and info the
 * buffer info of the sample being written.
 */
public abstract class MediaWorker extends Thread {
    public volatile boolean isStopThread;
    public long currentPresentationMs;
    public final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    public MediaWorker(String name) {
        super(name);
    }

    public abstract boolean setUp();
}
