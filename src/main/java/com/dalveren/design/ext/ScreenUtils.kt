/*
 * Context extensions converting dp to pixels and reading the default display size, or a zero point
 * on failure.
 */
@file:JvmName("ScreenUtils")

package com.dalveren.design.ext

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

fun Context.dpToPx(dp: Int): Int {
    val scale = this.resources.displayMetrics.density
    // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5, so 5 px.
    return (dp * scale + 0.5f).toInt()
}

@Suppress("DEPRECATION")
fun Context.getScreenSize(): Point {
    return try {
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        Point().apply {
            wm.defaultDisplay.getSize(this)
        }
    } catch (e: Exception) {
        Point(0, 0)
    }
}
