/*
 * A canvas that draws into its own bitmap and hands that bitmap back.
 */
package com.dalveren.sz.mediasdk.ui.view.fontpicker

import android.graphics.Bitmap
import android.graphics.Canvas

class BitmapCanvas(private val target: Bitmap) : Canvas(target) {
    fun getBitmap(): Bitmap = target
}
