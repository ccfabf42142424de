package com.ixtefen.receiptprintservice;

/**
 * Colours of the printer settings screens, read from R.
 */
public final class Colors {
    public static final int highlight = R.color.printer_highlight;
    public static final int normalText = R.color.printer_normal_text;

    private Colors() {
    }
}
