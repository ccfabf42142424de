/*
 * One row of the font picker: the sample text in the font, its size (sp, null for the default)
 * and whether it is the chosen font.
 */
package com.dalveren.sz.mediasdk.ui.view.fontpicker

import android.graphics.Typeface

class FontItem(
    val typeface: Typeface,
    val text: String,
    val textSize: Int? = null,
    var isSelected: Boolean = false
)
