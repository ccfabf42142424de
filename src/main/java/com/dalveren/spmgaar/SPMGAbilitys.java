package com.dalveren.spmgaar;

import androidx.annotation.Keep;

/**
 * The abilities (feature flags) of one effect, read and written by the native engine.
 */
@Keep
public class SPMGAbilitys {
    public long abilitys;
}
