/*
 * Keeps an axis-aligned rectangle for a drawable, built from the center, scale and rotation kept
 * in a BoundHolder's state. The constructor reads the drawable's intrinsic size and the holder's
 * current transform, then calls updateBounds. updateBounds writes the transform back into the
 * holder and recomputes the four edges, and applyBounds sends BoundsInfo values down the same
 * path. Because the getters read the holder's state, the box and its holder share one transform.
 * Rotation is stored but never moves the edges.
 */
package com.dalveren.app.ui.image.bound

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect

open class BoundBox(context: Context, val holder: BoundHolder?) : Transform {
    /**
     * The edges stay null until updateBounds runs, which the init block does before construction
     * ends.
     */
    protected var left: Double? = null
    protected var right: Double? = null
    protected var top: Double? = null
    protected var bottom: Double? = null
    var width = 0
    var height = 0

    open fun containsPoint(x: Double, y: Double): Boolean {
        // Both ranges include their ends, so with edges 0..100 a point at x = 100 counts as
        // inside.
        return x in left!!..right!! && y in top!!..bottom!!
    }

    /**
     * toInt truncates toward zero, so an edge at -0.5 becomes 0.
     */
    val boundsRect: Rect get() = Rect(left!!.toInt(), top!!.toInt(), right!!.toInt(), bottom!!.toInt())

    open public fun draw(canvas: Canvas?, rect: Rect? = null) {
        throw NullPointerException()
    }

    init {
        context.resources
        // A holder with no drawable, or no holder at all, throws here.
        width = holder?.drawable?.intrinsicWidth ?: throw NullPointerException()
        height = holder?.drawable?.intrinsicHeight ?: throw NullPointerException()
        val x = holder?.state?.centerX
        val y = holder?.state?.centerY
        val scaleX = holder?.state?.scaleX
        val scaleY = holder?.state?.scaleY
        val rotation = holder?.state?.rotation

        // Any missing state value throws at this call.
        updateBounds(x!!, y!!, scaleX!!, scaleY!!, rotation!!)
    }

    // Stores the transform in the holder's state and recomputes the edges around the center;
    // half of the drawable size is taken with integer division before scaling.
    open fun updateBounds(x: Double, y: Double, scaleX: Double, scaleY: Double, rotation: Double): Boolean {
        val w = width
        val h = height
        // Example: width 101 and scaleX 2.0 give 101 / 2 = 50, then 100.0, so a center of 200 puts
        // the edges at 100 and 300.
        val tempRadius = w / 2 * scaleX
        val tempHeight = h / 2 * scaleY
        val tempLeft = x - tempRadius
        val tempTop = y - tempHeight
        val tempRight = x + tempRadius
        val tempBottom = y + tempHeight
        holder?.state?.centerX = x
        holder?.state?.centerY = y
        holder?.state?.scaleX = scaleX
        holder?.state?.scaleY = scaleY
        holder?.state?.rotation = rotation
        left = tempLeft
        right = tempRight
        top = tempTop
        bottom = tempBottom
        return true
    }

    /**
     * These return whatever updateBounds last stored.
     */
    override fun getCenterX(): Double = holder?.state?.centerX!!

    override fun getCenterY(): Double = holder?.state?.centerY!!

    override fun getScaleX(): Double = holder?.state?.scaleX!!

    override fun getScaleY(): Double = holder?.state?.scaleY!!

    override fun getRotation(): Double = holder?.state?.rotation!!

    override fun applyBounds(boundsInfo: BoundsSource.BoundsInfo?, flags: Int): Boolean {
        return updateBounds(
                boundsInfo?.getCenterX()!!, boundsInfo?.getCenterY()!!,
                if ((flags and ImageBoundDefaults.getFlagFitHeight()) != 0) boundsInfo.getScaleX() else boundsInfo.getScale(),
                if ((flags and ImageBoundDefaults.getFlagFitHeight()) != 0) boundsInfo.getScaleY() else boundsInfo.getScale(),
                boundsInfo.getRotation())
    }
}
