package com.dalveren.sz.livechatcontainer;

// Drawable resource id
public final class DrawableIds {
    /**
     * This constant is inlined into callers, so changing it needs those callers recompiled.
     */
    public static final int drawable = 2131231751;
}
