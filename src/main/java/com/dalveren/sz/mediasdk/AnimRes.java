/*
 * Anim resources of the media SDK.
 */
package com.dalveren.sz.mediasdk;

public final class AnimRes {

    private AnimRes() {
    }

    public static final int closeEnter = R.anim.mediasdk_close_enter;
    public static final int closeExit = R.anim.mediasdk_close_exit;
    public static final int enterAnim = R.anim.mediasdk_enter_anim;
    public static final int exitAnim = R.anim.mediasdk_exit_anim;
    public static final int openEnter = R.anim.mediasdk_open_enter;
    public static final int openExit = R.anim.mediasdk_open_exit;
}
