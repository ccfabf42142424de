package com.ixtefen.receiptprintservice;

/**
 * Styles of the printer dialogs, read from R.
 */
public final class Styles {
    public static final int dialogTheme = R.style.PrinterDialogTheme;
    public static final int dialogAnimation = R.style.PrinterDialogAnimation;

    private Styles() {
    }
}
