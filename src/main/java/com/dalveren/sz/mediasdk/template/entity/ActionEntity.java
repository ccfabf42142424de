package com.dalveren.sz.mediasdk.template.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One action of a template input: a named render or shader applied from begin to end (ms,
 * relative to its file), with its animations.
 */
public class ActionEntity {
    private String name;
    private long begin;
    private long end;
    private String fillRule;
    private String transformType;
    private String fShader;
    private String attenment;
    private List<AnimationEntity> animationList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public long getBegin() {
        return begin;
    }

    public long getEnd() {
        return end;
    }

    public String getFillRule() {
        return fillRule;
    }

    public String getTransformType() {
        return transformType;
    }

    public String getfShader() {
        return fShader;
    }

    public String getAttenment() {
        return attenment;
    }

    public List<AnimationEntity> getAnimationList() {
        return animationList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setFillRule(String fillRule) {
        this.fillRule = fillRule;
    }

    public void setTransformType(String transformType) {
        this.transformType = transformType;
    }

    public void setfShader(String fShader) {
        this.fShader = fShader;
    }

    public void setAttenment(String attenment) {
        this.attenment = attenment;
    }

    public void setAnimationList(List<AnimationEntity> animationList) {
        this.animationList = animationList;
    }
}
