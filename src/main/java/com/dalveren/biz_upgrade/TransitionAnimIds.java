package com.dalveren.biz_upgrade;

/**
 * Hard-coded animation IDs, paired as enter and exit transitions.
 */
public final class TransitionAnimIds {
    public static final int enterAnim = 2130772048;
    public static final int exitAnim = 2130772049;
}
