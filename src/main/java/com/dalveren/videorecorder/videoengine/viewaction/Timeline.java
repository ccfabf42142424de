package com.dalveren.videorecorder.videoengine.viewaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GL engine's timeline: its duration (milliseconds) and the actions drawn over
 * it in the order added (a track first, overlays after); it plays nothing.
 */
public class Timeline {

    public long duration;
    public final List<ViewAction> actions = new ArrayList<>();

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void addAction(ViewAction action) {
        actions.add(action);
    }

    /** Releases every action and empties the timeline. */
    public void release() {
        for (ViewAction action : actions) {
            action.release();
        }
        actions.clear();
    }
}
