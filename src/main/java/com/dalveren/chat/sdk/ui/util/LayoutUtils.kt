package com.dalveren.chat.sdk.ui.util

import android.view.View

object LayoutUtils {
    /** Sets the padding only when it changes, so no needless layout pass follows. */
    @JvmStatic
    fun applyPadding(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (view.paddingLeft != left || view.paddingTop != top || view.paddingRight != right || view.paddingBottom != bottom) {
            view.setPadding(left, top, right, bottom)
        }
    }
}
