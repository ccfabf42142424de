/*
 * Holds three string resource ids as fixed integer literals.
 */
package com.ixtefen.receiptprintservice;

public final class StringResourceIds {
    public static final int stringIdFirst = 2131100415;
    public static final int stringIdSecond = 2131100420;
    public static final int stringIdThird = 2131100422;
}
