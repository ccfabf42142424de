/*
 * Holds two color resource ids as fixed integer literals, not references to the generated R class.
 */
package com.ixtefen.receiptprintservice;

public final class ColorResourceIds {
    public static final int colorIdFirst = 2131165882;
    public static final int colorIdSecond = 2131165883;
}
