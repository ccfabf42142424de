/*
 * Integer resource ids for the colours that the transfer widget screens use.
 */
package com.dormelio.xco.transfer.widget;

public final class ColorRes2 {
    public static final int colorDisabledText = 0x7f060520;
    public static final int colorEnabledText = 0x7f06051f;
    public static final int colorLink = 0x7f06051d;
    public static final int colorLinkAlt = 0x7f06051e;
}
