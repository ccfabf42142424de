package com.dalveren.design.ext

import android.animation.Animator
import android.animation.ValueAnimator

/**
 * Stops animators without their end callbacks running.
 */
object AnimatorUtils {

    /** Drops the listeners first, so the cancel does not reach an onAnimationEnd callback. */
    fun cancel(animator: Animator) {
        animator.removeAllListeners()
        if (animator is ValueAnimator) {
            animator.removeAllUpdateListeners()
        }
        animator.cancel()
    }
}
