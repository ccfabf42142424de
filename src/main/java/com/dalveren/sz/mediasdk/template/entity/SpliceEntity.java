package com.dalveren.sz.mediasdk.template.entity;

import java.util.ArrayList;
import java.util.List;

/** The splice of a Splice.xml group: its first action's name tells how the group's inputs split. */
public class SpliceEntity {
    private List<ActionEntity> actionList = new ArrayList<>();

    public List<ActionEntity> getActionList() {
        return actionList;
    }

    public void setActionList(List<ActionEntity> actionList) {
        this.actionList = actionList;
    }
}
