/*
 * Size helpers of the editor players.
 */
package com.dalveren.sz.sspplayer.utils

import kotlin.math.roundToInt

object SizeUtils {

    /**
     * The size a stream is shown at: the stored height with the width taken from the display
     * aspect ratio (e.g. 1440x1080 with 16:9 shows as 1920x1080). Without a usable ratio the stored
     * size is returned.
     */
    @JvmStatic
    fun fitSize(width: Int, height: Int, displayAspectRatio: Double): IntArray {
        if (width <= 0 || height <= 0 || displayAspectRatio.isNaN() || displayAspectRatio <= 0.0) {
            return intArrayOf(width, height)
        }
        return intArrayOf((height * displayAspectRatio).roundToInt(), height)
    }
}
