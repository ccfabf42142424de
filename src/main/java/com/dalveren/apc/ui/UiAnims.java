package com.dalveren.apc.ui;

/**
 * Animations of the shared UI widgets.
 * Each constant aliases an R entry; refer to these names, never to raw integers.
 */
public final class UiAnims {
    public static final int step_enter = R.anim.lib_ui_step_enter;
    public static final int step_exit = R.anim.lib_ui_step_exit;

    private UiAnims() {
    }
}
