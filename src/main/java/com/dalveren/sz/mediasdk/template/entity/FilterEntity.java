package com.dalveren.sz.mediasdk.template.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One filter of Filter.xml: its actions attach overlay files (the action's attenment) to the
 * template timeline.
 */
public class FilterEntity {
    private List<ActionEntity> actionList = new ArrayList<>();

    public List<ActionEntity> getActionList() {
        return actionList;
    }

    public void setActionList(List<ActionEntity> actionList) {
        this.actionList = actionList;
    }
}
