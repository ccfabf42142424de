/*
 * The text fonts the editor offers, by font id (the index in the picker): the device's standard
 * families, so every id has a font file here.
 */
package com.dalveren.sz.mediasdk.ui.view.fontpicker

import android.graphics.Typeface

object FontStyleManager {
    private val fonts: List<FontInfo> = listOf(
        FontInfo("Default", "/system/fonts/Roboto-Regular.ttf", Typeface.DEFAULT, false),
        FontInfo("Bold", "/system/fonts/Roboto-Regular.ttf", Typeface.DEFAULT_BOLD, true),
        FontInfo("Serif", "/system/fonts/NotoSerif-Regular.ttf", Typeface.SERIF, false),
        FontInfo("Mono", "/system/fonts/DroidSansMono.ttf", Typeface.MONOSPACE, false),
        FontInfo("Italic", "/system/fonts/Roboto-Regular.ttf", Typeface.create(Typeface.DEFAULT, Typeface.ITALIC), false)
    )

    @JvmStatic
    fun getFontCount(): Int = fonts.size

    /** The font of this id; null for an unknown id. */
    @JvmStatic
    fun findFont(fontId: Int): FontInfo? = fonts.getOrNull(fontId)

    /** The name of the font of this id; the default font's name for an unknown id. */
    @JvmStatic
    fun getFontName(fontId: Int): String = (findFont(fontId) ?: fonts[0]).getName()
}
