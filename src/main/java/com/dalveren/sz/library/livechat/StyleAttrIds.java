package com.dalveren.sz.library.livechat;

/**
 * These are compile-time constants, so callers inline the values. Editing one requires recompiling
 * every reader.
 */
public final class StyleAttrIds {

    public static final int attrFirst = 2130772064;
    public static final int attrSecond = 2130772068;
}
