/*
 * Provides combinable flag bits for width and height fitting, and builds a starting transform.
 * createDefaultBounds reads the screen size each time it is called, so every call returns a new
 * Values object.
 */
package com.dalveren.app.ui.image.bound

import com.ixtefen.android.appkit.tools.ResourceUtils

object ImageBoundDefaults {

    @JvmStatic
    fun getFlagFitWidth(): Int {
        return FLAG_FIT_WIDTH
    }

    @JvmStatic
    fun getFlagFitHeight(): Int {
        return FLAG_FIT_HEIGHT
    }

    @JvmStatic
    fun defaultBounds() = createDefaultBounds()

    /**
     * The values are distinct bits, so they can be joined with or and tested with and.
     */
    const val FLAG_FIT_WIDTH = 1
    const val FLAG_FIT_HEIGHT = 2

    // Centered on the screen, unscaled and unrotated.
    @JvmStatic
    fun createDefaultBounds(): Transform.Values {
        val values = Transform.Values()
        // Integer division happens before the value becomes a Double, so a width of 1081 gives a
        // center of 540.0.
        val centerX = ResourceUtils.getScreenWidth() / 2
        val centerY = ResourceUtils.getScreenHeight() / 2

        values.centerX = centerX.toDouble()
        values.centerY = centerY.toDouble()
        values.scaleX = 1.0
        values.scaleY = 1.0
        values.rotation = 0.0
        return values
    }
}
