/*
 * Resource id of the icon shown on both upgrade dialogs.
 */
package com.dalveren.biz_upgrade;

public final class IconIds {
    public static final int icon = 2131232170;
}
