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
}
