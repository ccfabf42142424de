/*
 * Holds two drawable resource ids as fixed integer literals.
 */
package com.ixtefen.receiptprintservice;

public final class DrawableResourceIds {
    public static final int drawableIdFirst = 2131232211;
    public static final int drawableIdSecond = 2131232214;
}
