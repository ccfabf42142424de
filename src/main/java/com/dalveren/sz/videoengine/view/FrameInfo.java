package com.dalveren.sz.videoengine.view;

/**
 * Plain data: the presentation time of a frame handed to a player surface.
 */
public class FrameInfo {
    public final long positionUs;

    public FrameInfo(long positionUs) {
        this.positionUs = positionUs;
    }
}
