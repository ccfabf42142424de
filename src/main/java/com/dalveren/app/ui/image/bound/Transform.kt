package com.dalveren.app.ui.image.bound

/**
 * Position, scale and rotation of a bounded item, and how it takes new bounds.
 */
interface Transform {
    fun getCenterX(): Double
    fun getCenterY(): Double
    fun getScaleX(): Double
    fun getScaleY(): Double
    fun getRotation(): Double

    /**
     * flags: ImageBoundDefaults.FLAG_FIT_WIDTH / FLAG_FIT_HEIGHT.
     */
    fun applyBounds(boundsInfo: BoundsSource.BoundsInfo?, flags: Int): Boolean

    /**
     * A transform's values, kept by a BoundHolder.
     */
    class Values {
        var centerX = 0.0
        var centerY = 0.0
        var scaleX = 1.0
        var scaleY = 1.0
        var rotation = 0.0
    }
}
