/*
 * Holds a single drawable resource identifier, set once in a static initializer.
 */
package com.dalveren.selectionview;

public final class DrawableIds {
    public static final int resourceId;

    static {
        resourceId = 2131231276;
    }
}
