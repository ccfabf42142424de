package com.dalveren.sz.mediasdk.template.entity;

/**
 * One animation of an action: from begin to end (ms, relative to the action) its parameters go
 * from beginParamEntity to endParamEntity.
 */
public class AnimationEntity {
    private long begin;
    private long end;
    private String transformType;
    private ParamEntity beginParamEntity = new ParamEntity();
    private ParamEntity endParamEntity = new ParamEntity();

    public long getBegin() {
        return begin;
    }

    public long getEnd() {
        return end;
    }

    public String getTransformType() {
        return transformType;
    }

    public ParamEntity getBeginParamEntity() {
        return beginParamEntity;
    }

    public ParamEntity getEndParamEntity() {
        return endParamEntity;
    }

    public float getPercentX(float t) {
        return lerp(beginParamEntity.getParam1(), endParamEntity.getParam1(), t);
    }

    public float getPercentY(float t) {
        return lerp(beginParamEntity.getParam2(), endParamEntity.getParam2(), t);
    }

    public float getPercentZ(float t) {
        return lerp(beginParamEntity.getParam3(), endParamEntity.getParam3(), t);
    }

    public float getPercentW(float t) {
        return lerp(beginParamEntity.getParam4(), endParamEntity.getParam4(), t);
    }

    private static float lerp(float from, float to, float t) {
        return from + (to - from) * t;
    }
}
