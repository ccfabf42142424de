/*
 * Resource id of the color used for upgrade dialog titles and messages.
 */
package com.dalveren.biz_upgrade;

public final class ColorIds {
    public static final int color = 2131099965;
}
