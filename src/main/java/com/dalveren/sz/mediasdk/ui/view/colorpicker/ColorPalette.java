/*
 * The colours the text editor offers, as colour resource ids; the first is the default text
 * colour. colorIds and COLORS name the same array.
 */
package com.dalveren.sz.mediasdk.ui.view.colorpicker;

import com.dalveren.app.R;

public final class ColorPalette {
    public static final int[] colorIds = {
            R.color.mediasdk_ui_palette_white,
            R.color.mediasdk_ui_palette_black,
            R.color.mediasdk_ui_palette_red,
            R.color.mediasdk_ui_palette_orange,
            R.color.mediasdk_ui_palette_yellow,
            R.color.mediasdk_ui_palette_green,
            R.color.mediasdk_ui_palette_blue,
            R.color.mediasdk_ui_palette_purple,
    };
    public static final int[] COLORS = colorIds;

    private ColorPalette() {
    }
}
