/*
 * One text font: its display name, its font file and whether the renderer must embolden it.
 */
package com.dalveren.sz.mediasdk.ui.view.fontpicker

import android.graphics.Typeface

class FontInfo(
    private val name: String,
    private val path: String,
    private val typeface: Typeface,
    private val fakeBold: Boolean
) {
    fun getName(): String = name

    fun getPath(): String = path

    fun getTypeface(): Typeface = typeface

    fun isFakeBold(): Boolean = fakeBold
}
