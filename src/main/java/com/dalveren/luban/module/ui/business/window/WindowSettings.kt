/*
 * Layout measures of the debug window.
 */
package com.dalveren.luban.module.ui.business.window

import android.content.res.Resources

object WindowSettings {

    private const val ITEM_SPACING_DP = 8

    /** Space between two buttons of the list, in pixels. */
    fun itemSpacing(): Int = (ITEM_SPACING_DP * Resources.getSystem().displayMetrics.density).toInt()
}
