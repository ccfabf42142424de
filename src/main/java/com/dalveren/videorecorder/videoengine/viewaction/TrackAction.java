package com.dalveren.videorecorder.videoengine.viewaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a track of the GL engine's timeline: the clips played one after another in its
 * range and the transitions between them; it draws nothing.
 */
public class TrackAction extends ViewAction {

    public final List<ViewAction> actions = new ArrayList<>();
    public final List<TransitionAction> transitions = new ArrayList<>();

    public TrackAction(long startTime, long endTime) {
        super(startTime, endTime);
    }

    public void addAction(ViewAction action) {
        actions.add(action);
    }

    public void addTransition(TransitionAction transition) {
        transitions.add(transition);
    }

    @Override
    public void release() {
        super.release();
        for (ViewAction action : actions) {
            action.release();
        }
        for (TransitionAction transition : transitions) {
            transition.release();
        }
    }
}
