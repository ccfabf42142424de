/*
 * Contract for a tab that can report whether an animation is running.
 */
package com.dalveren.app.ui.home.animation

interface AnimatableTab {
    fun isAnimating(): Boolean
}
