/*
 * Holds one fixed integer constant, exposed to other classes as colorValue.
 */
package com.dalveren.sz.library.livechat;

public final class ColorResIds {

    public static final int colorValue = 2131100396;
}
