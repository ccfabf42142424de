package com.dalveren.videorecorder.videoprocessor;

/**
 * The output side of a transcode as VideoProcessHandler drives it.
 */
public interface Mp4Muxer {
    void pause();

    void cancel();

    /**
     * Drops the partly written output.
     */
    void discard();

    /**
     * Finishes the output file; false when it could not be completed.
     */
    boolean close();

    void release();
}
