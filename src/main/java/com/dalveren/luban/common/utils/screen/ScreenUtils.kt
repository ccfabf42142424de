/*
 * The full size of the default display in pixels, system bars included.
 */
package com.dalveren.luban.common.utils.screen

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager
import com.dalveren.luban.common.utils.context.ContextState

class ScreenUtils {

    @Suppress("DEPRECATION")
    private fun metrics(): DisplayMetrics {
        val wm = ContextState.context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return Resources.getSystem().displayMetrics
        return DisplayMetrics().also { wm.defaultDisplay.getRealMetrics(it) }
    }

    fun getScreenWidth(): Int = metrics().widthPixels

    fun getScreenHeight(): Int = metrics().heightPixels
}
