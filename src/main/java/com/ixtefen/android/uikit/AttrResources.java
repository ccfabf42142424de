package com.ixtefen.android.uikit;

/**
 * Only the reference is final; the array's contents can still be changed.
 */
public final class AttrResources {

    // Generated styleable attribute ids.
    public static final int[] attrIds = {
            2130968967
    };
}
