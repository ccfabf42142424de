package com.dalveren.sz.mediasdk.template.entity;

/** The numeric parameters of one end of an animation. */
public class ParamEntity {
    private float param1;
    private float param2;
    private float param3;
    private float param4;
    private float param5;

    public float getParam1() {
        return param1;
    }

    public float getParam2() {
        return param2;
    }

    public float getParam3() {
        return param3;
    }

    public float getParam4() {
        return param4;
    }

    public float getParam5() {
        return param5;
    }
}
