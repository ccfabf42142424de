/*
 * Defaults of the font picker.
 */
package com.dalveren.sz.mediasdk.ui.view.fontpicker

object FontPickerDefaults {
    /** Text size of a picker row, in sp, when the item has none. */
    @JvmStatic
    fun defaultTextSize(): Float = 14f

    /** The last font id the picker offers. */
    @JvmStatic
    fun maxIndex(): Int = FontStyleManager.getFontCount() - 1

    @JvmStatic
    fun defaultTypefaceId(): Int = 0

    @JvmStatic
    fun defaultFontStyle(): String = FontStyleManager.getFontName(defaultTypefaceId())
}
