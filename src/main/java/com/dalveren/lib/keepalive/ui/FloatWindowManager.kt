package com.dalveren.lib.keepalive.ui

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.dalveren.log.LogUtil
import com.dalveren.util.AppContextHolder

/**
 * Adds the small floating icon to the system window layer and removes it again.
 */
class FloatWindowManager {

    private var view: SmallFloatWindowView? = null
    private var clickListener: View.OnClickListener? = null

    fun setOnClickListener(listener: View.OnClickListener) {
        clickListener = listener
        view?.setOnClickListener(listener)
    }

    /** @return whether the window is showing afterwards */
    fun showFloatWindow(): Boolean {
        if (view != null) return true
        val context = AppContextHolder.getContext() ?: return false
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = context.resources.displayMetrics
        val params = WindowManager.LayoutParams().apply {
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.TYPE_PHONE
            }
            format = PixelFormat.RGBA_8888
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            gravity = Gravity.START or Gravity.TOP
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            x = metrics.widthPixels
            y = metrics.heightPixels / 2
        }
        val floatView = SmallFloatWindowView(context, metrics.density)
        floatView.setWindowsParams(params)
        floatView.setOnClickListener(clickListener)
        return try {
            windowManager.addView(floatView, params)
            view = floatView
            true
        } catch (e: Exception) {
            LogUtil.error("FloatWindowManager", "showFloatWindow: $e")
            false
        }
    }

    fun hideFloatWindow() {
        val floatView = view ?: return
        view = null
        floatView.cancelAnimator()
        try {
            val windowManager = floatView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.removeView(floatView)
        } catch (e: Exception) {
            LogUtil.error("FloatWindowManager", "hideFloatWindow: $e")
        }
    }
}
