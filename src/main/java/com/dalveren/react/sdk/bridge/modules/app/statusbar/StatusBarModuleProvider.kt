/*
 * Supplies status-bar styling and height, using the Context given at construction for resource
 * lookups. Styling runs only on API 23 and later. Height is read from the system dimension
 * resource, with fixed fallbacks when that resource is missing or reading it throws.
 */
package com.dalveren.react.sdk.bridge.modules.app.statusbar

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.TypedValue

class StatusBarModuleProvider(private val context: Context) : IStatusBarModuleProvider {

  override fun configureStatusBarStyle(activity: Activity, style: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      val window = activity.window
      val decorView = window.decorView
      // Posting queues the change on the decor view, so it runs on the UI thread even when this
      // method is called from another thread.
      decorView.post(ConfigureStatusBarStyleRunnable(decorView, style))
    }
  }

  override fun getStatusBarHeight(): Int {
    return try {
      val resourceId =
          context.resources.getIdentifier("status_bar_height", "dimen", "android")
      if (resourceId > 0) {
        val typedValue = TypedValue()
        context.resources.getValue(resourceId, typedValue, true)
        // complexToFloat yields the value in its own unit, not pixels (24dp gives 24.0, then 24),
        // matching the fallback constants below.
        TypedValue.complexToFloat(typedValue.data).toInt()
      } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          DEFAULT_STATUS_BAR_HEIGHT_M
        } else DEFAULT_STATUS_BAR_HEIGHT
      }
    } catch (e: Exception) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        DEFAULT_STATUS_BAR_HEIGHT_M
      } else DEFAULT_STATUS_BAR_HEIGHT
    }
  }

  companion object {
    private const val DEFAULT_STATUS_BAR_HEIGHT = 25
    private const val DEFAULT_STATUS_BAR_HEIGHT_M = 24
  }
}
