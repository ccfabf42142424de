package com.dalveren.sz.mediasdk.template.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The transition of a Transition.xml group: it starts at timestamp and lasts duration (ms), and
 * its actions carry the transition shaders.
 */
public class TransitionEntity {
    private long duration;
    private long timestamp;
    private List<ActionEntity> actionList = new ArrayList<>();

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<ActionEntity> getActionList() {
        return actionList;
    }

    public void setActionList(List<ActionEntity> actionList) {
        this.actionList = actionList;
    }
}
