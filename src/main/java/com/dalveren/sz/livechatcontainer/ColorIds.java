package com.dalveren.sz.livechatcontainer;

// Color resource id
public final class ColorIds {
    /**
     * This is a compile-time constant, so it is inlined into callers at build time.
     */
    public static final int color = 2131100898;
}
