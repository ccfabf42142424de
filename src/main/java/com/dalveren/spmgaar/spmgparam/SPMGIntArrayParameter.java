package com.dalveren.spmgaar.spmgparam;

import androidx.annotation.Keep;

@Keep
public class SPMGIntArrayParameter extends SPMGBaseParameter<int[]> {
    public SPMGIntArrayParameter(int[] value) {
        super(value);
    }
}
