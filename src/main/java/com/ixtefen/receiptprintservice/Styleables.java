package com.ixtefen.receiptprintservice;

/**
 * Attributes of ReceiptStatusTextViewV2, read from R.
 */
public final class Styleables {
    public static final int[] receiptStatusTextView = R.styleable.ReceiptStatusTextViewV2;
    public static final int receiptStatusTextViewShowWhenEmpty = R.styleable.ReceiptStatusTextViewV2_showWhenEmpty;

    private Styleables() {
    }
}
