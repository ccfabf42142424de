package com.dalveren.spmgaar.spmgparam;

import androidx.annotation.Keep;

/**
 * One typed value put into an SPMGParameterObj; the object keeps the plain value.
 */
@Keep
public abstract class SPMGBaseParameter<T> {
    private final T value;

    protected SPMGBaseParameter(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
