package com.dalveren.spmgaar.spmgparam;

import androidx.annotation.Keep;

@Keep
public class SPMGIntParameter extends SPMGBaseParameter<Integer> {
    public SPMGIntParameter(int value) {
        super(value);
    }
}
