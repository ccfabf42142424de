package com.dalveren.design.statusbar

import android.app.Activity

object StatusBarHelper {

    /**
     * Height in pixels of the system status bar, read from the platform dimension; 0 when the
     * platform does not define one.
     */
    @JvmStatic
    fun getHeight(activity: Activity): Int {
        val res = activity.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
