package com.dalveren.apc.ui;

/**
 * Attribute resource ids kept as int constants for this package.
 */
public final class AttrResIds {

    public static final int res7f010038 = 2130772024;

    public static final int res7f01003c = 2130772028;
}
