package com.dalveren.chat.sdk.ui.util

import android.view.View

object ViewUtil {
    /** Sets the view's layout height (pixels or a LayoutParams constant) and lays it out again. */
    @JvmStatic
    fun setHeight(view: View, height: Int) {
        val params = view.layoutParams
        params.height = height
        view.layoutParams = params
    }
}
