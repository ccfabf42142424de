package com.ixtefen.receiptprintservice;

/**
 * Drawables of the printer settings screens, read from R.
 */
public final class Drawables {
    public static final int receiptStatusBackground = R.drawable.printer_receipt_status_background;

    private Drawables() {
    }
}
