package com.dalveren.sz.mediasdk.template.entity;

/** The numeric parameters of one end of an animation. */
public class ParamEntity {
    private float param1;
    private float param2;
    private float param3;
    private float param4;
    private float param5;
    private float param6;
    private float param7;
    private float param8;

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

    public float getParam6() {
        return param6;
    }

    public float getParam7() {
        return param7;
    }

    public float getParam8() {
        return param8;
    }

    public void setParam1(float param1) {
        this.param1 = param1;
    }

    public void setParam2(float param2) {
        this.param2 = param2;
    }

    public void setParam3(float param3) {
        this.param3 = param3;
    }

    public void setParam4(float param4) {
        this.param4 = param4;
    }

    public void setParam5(float param5) {
        this.param5 = param5;
    }

    public void setParam6(float param6) {
        this.param6 = param6;
    }

    public void setParam7(float param7) {
        this.param7 = param7;
    }

    public void setParam8(float param8) {
        this.param8 = param8;
    }
}
