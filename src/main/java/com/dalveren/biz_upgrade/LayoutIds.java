/*
 * Two fixed layout resource ids, a primary and a secondary.
 */
package com.dalveren.biz_upgrade;

public final class LayoutIds {
    public static final int layoutPrimary = 2131493795;
    public static final int layoutSecondary = 2131493796;
}
