/*
 * Caches the default display's pixel width in a process-wide singleton, filled once by init from
 * the application's WindowManager.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim

import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object SSZDeviceParams {
    /**
     * Stays 0 until init has run, so readers must call init first.
     */
    var SCREEN_WIDTH = 0

    fun init(application: Application) {
        val windowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        //设备信息初始化
        SCREEN_WIDTH = dm.widthPixels
    }
}
