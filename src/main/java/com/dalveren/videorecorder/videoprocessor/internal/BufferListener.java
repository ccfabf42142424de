package com.dalveren.videorecorder.videoprocessor.internal;

/**
 * Receives decoded PCM buffers (by native address) from an AudioTrackReader; flags 4 marks the end
 * of that reader's stream.
 */
public interface BufferListener {
    void onInputBuffer(long inputBuffer, int inputBufferSize, int index, int flags);
}
