package com.dalveren.spmgaar.spmgparam;

import androidx.annotation.Keep;

@Keep
public class SPMGFloatArrayParameter extends SPMGBaseParameter<float[]> {
    public SPMGFloatArrayParameter(float[] value) {
        super(value);
    }
}
