/*
 * Two fixed int literals plus amountTextSize, which is read from the R dimen resource.
 */
package com.dalveren.apc.ui;

public final class ViewResIds {

    public static final int res7f070155 = 2131165525;

    public static final int res7f0702ff = 2131165951;

    public static final int amountTextSize = R.dimen.lib_ui_amount_text_size;
}
