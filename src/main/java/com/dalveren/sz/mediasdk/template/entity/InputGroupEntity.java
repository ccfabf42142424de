package com.dalveren.sz.mediasdk.template.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of Transition.xml or Splice.xml: its inputs, and the transition or splice that joins
 * them (the one the file does not hold stays null).
 */
public class InputGroupEntity {
    private List<InputEntity> inputEntityList = new ArrayList<>();
    private SpliceEntity spliceEntity;
    private TransitionEntity transitionEntity;

    public List<InputEntity> getInputEntityList() {
        return inputEntityList;
    }

    public void setInputEntityList(List<InputEntity> inputEntityList) {
        this.inputEntityList = inputEntityList;
    }

    public SpliceEntity getSpliceEntity() {
        return spliceEntity;
    }

    public void setSpliceEntity(SpliceEntity spliceEntity) {
        this.spliceEntity = spliceEntity;
    }

    public TransitionEntity getTransitionEntity() {
        return transitionEntity;
    }

    public void setTransitionEntity(TransitionEntity transitionEntity) {
        this.transitionEntity = transitionEntity;
    }
}
