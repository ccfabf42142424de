/*
 * Integer resource ids for the padding dimensions these screens use.
 */
package com.dormelio.xco.transfer.widget;

public final class DimenRes2 {
    public static final int dimenPaddingEdge = 0x7f070325;
    public static final int dimenPaddingLarge = 0x7f070316;
    public static final int dimenPaddingSmall = 0x7f070317;
}
