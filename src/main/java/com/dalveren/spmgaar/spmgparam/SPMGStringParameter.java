package com.dalveren.spmgaar.spmgparam;

import androidx.annotation.Keep;

@Keep
public class SPMGStringParameter extends SPMGBaseParameter<String> {
    public SPMGStringParameter(String value) {
        super(value);
    }
}
