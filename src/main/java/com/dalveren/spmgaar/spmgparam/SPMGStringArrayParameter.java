package com.dalveren.spmgaar.spmgparam;

import androidx.annotation.Keep;

@Keep
public class SPMGStringArrayParameter extends SPMGBaseParameter<String[]> {
    public SPMGStringArrayParameter(String[] value) {
        super(value);
    }
}
