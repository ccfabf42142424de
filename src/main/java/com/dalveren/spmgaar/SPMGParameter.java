package com.dalveren.spmgaar;

import androidx.annotation.Keep;

/**
 * One named parameter value handed to the native engine by updateParameter.
 */
@Keep
public class SPMGParameter {
    public String name;
    public Object value;

    public SPMGParameter() {}

    public SPMGParameter(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
