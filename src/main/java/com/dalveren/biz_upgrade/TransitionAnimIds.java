/*
 * Fade-in and fade-out animations applied when the upgrade activity opens or finishes.
 */
package com.dalveren.biz_upgrade;

import com.dalveren.app.R;

public final class TransitionAnimIds {
    public static final int enterAnim = R.anim.fade_in;
    public static final int exitAnim = R.anim.fade_out;
}
