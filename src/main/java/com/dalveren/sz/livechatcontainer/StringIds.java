package com.dalveren.sz.livechatcontainer;

// String resource id
public final class StringIds {
    /**
     * This is a compile-time constant that is inlined wherever it is referenced.
     */
    public static final int string = 2131826851;
}
