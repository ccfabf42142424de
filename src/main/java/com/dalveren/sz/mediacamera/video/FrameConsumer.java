package com.dalveren.sz.mediacamera.video;

import com.dalveren.sz.mediacamera.contracts.VideoFrame;

/**
 * Takes the frames a source renders, on the source's consumer thread.
 */
public interface FrameConsumer {
    void consume(VideoFrame frame);
}
