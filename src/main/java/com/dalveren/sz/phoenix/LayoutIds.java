/*
 * Holds one layout resource id constant, assigned in a static initializer.
 */
package com.dalveren.sz.phoenix;

public final class LayoutIds {
    // Layout resource id
    public static final int layoutId;

    static {
        layoutId = 2131493556;
    }
}
