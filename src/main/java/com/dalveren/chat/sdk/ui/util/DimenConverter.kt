package com.dalveren.chat.sdk.ui.util

import android.content.res.Resources

/**
 * Converts dp sizes to pixels with the display density.
 */
class DimenConverter private constructor() {

    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    companion object {
        private val INSTANCE = DimenConverter()

        @JvmStatic
        fun getInstance(): DimenConverter = INSTANCE
    }
}
