/*
 * Holds fixed int resource ids as literals, plus dialogStyle, which is read from the R style
 * resource.
 */
package com.dalveren.apc.ui;

public final class StringResIds {

    public static final int res7f120134 = 2131886388;

    public static final int res7f120165 = 2131886437;

    public static final int res7f120179 = 2131886457;

    public static final int res7f12047c = 2131887228;

    public static final int dialogStyle = R.style.LibUiLoadingDialog;
}
