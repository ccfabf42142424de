package com.dalveren.app.ui.image.bound

/**
 * Gives the bounds that an item should take.
 */
interface BoundsSource {
    fun getBoundsInfo(): BoundsInfo

    /**
     * Target centre, scale (uniform, and per axis) and rotation.
     */
    interface BoundsInfo {
        fun getCenterX(): Double
        fun getCenterY(): Double
        fun getScale(): Double
        fun getScaleX(): Double
        fun getScaleY(): Double
        fun getRotation(): Double
    }
}
