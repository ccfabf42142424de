package com.dalveren.apc.ui;

/**
 * Styles of the shared UI dialogs.
 * Each constant aliases an R entry; refer to these names, never to raw integers.
 */
public final class UiStyles {
    public static final int bottomSheetDialog = R.style.LibUiBottomSheetDialog;

    private UiStyles() {
    }
}
