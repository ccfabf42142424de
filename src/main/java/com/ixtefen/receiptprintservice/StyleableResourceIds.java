/*
 * Pairs a one-entry attribute array with index 0, the position of its only attribute.
 */
package com.ixtefen.receiptprintservice;

public final class StyleableResourceIds {
    public static final int noneIndex = 0;
    public static final int[] styleableAttrs = {R.attr.showWhenEmpty};
}
