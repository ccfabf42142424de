package com.ixtefen.android.uikit;

/**
 * Compile-time constant: callers inline this value, so changing it requires recompiling them.
 */
public final class ResourceIds {

    // Generated resource id.
    public static final int resId = 2131034123;

}
