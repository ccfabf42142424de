/*
 * Base for animated drawables that join Drawable with start, stop and animation callbacks, sharing
 * loop-count constants and a width-height pair.
 */
package com.dalveren.core.imageloader

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

abstract class AnimatedImage : Drawable(), Animatable, Animatable2Compat {

    companion object {
        const val LOOP_INFINITE = -1
        const val LOOP_INTRINSIC = 0
    }

    class Size(val width: Int, val height: Int)
}
