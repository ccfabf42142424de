package com.dalveren.sz.videoengine;

/**
 * Hears from a player surface's renderer each time it has drawn a frame.
 */
public interface PlayerController {
    void onFrameDrawn(long positionUs);
}
