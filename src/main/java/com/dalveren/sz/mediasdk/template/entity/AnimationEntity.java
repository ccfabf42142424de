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

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setTransformType(String transformType) {
        this.transformType = transformType;
    }

    public void setBeginParamEntity(ParamEntity beginParamEntity) {
        this.beginParamEntity = beginParamEntity;
    }

    public void setEndParamEntity(ParamEntity endParamEntity) {
        this.endParamEntity = endParamEntity;
    }

    public float getPercentP5(float t) {
        return lerp(beginParamEntity.getParam5(), endParamEntity.getParam5(), t);
    }

    public float getPercentP6(float t) {
        return lerp(beginParamEntity.getParam6(), endParamEntity.getParam6(), t);
    }

    public float getPercentP7(float t) {
        return lerp(beginParamEntity.getParam7(), endParamEntity.getParam7(), t);
    }

    public float getPercentP8(float t) {
        return lerp(beginParamEntity.getParam8(), endParamEntity.getParam8(), t);
    }
}
