package com.dalveren.sz.mediasdk.ui.view.edit;

/**
 * Posted on the EventBus when the edit page's sound switch mutes (true) or unmutes the video's own
 * sound; the video edit fragment shown at that time applies it to its player.
 */
public class MuteChangeMessage {
    public final boolean muted;

    public MuteChangeMessage(boolean muted) {
        this.muted = muted;
    }
}
