/*
 * Orders the tooltip states by an integer from Showing (1) to Hidden (4), so Tooltip can compare
 * them with < and >. Equality and hash use only that integer.
 */
package com.dalveren.design.tooltip

internal sealed class TooltipState(private val value: Int) : Comparable<TooltipState> {
    override fun compareTo(other: TooltipState): Int = this.value - other.value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TooltipState

        return value == other.value
    }

    override fun hashCode(): Int {
        return value
    }

    object Showing : TooltipState(1)
    object Visible : TooltipState(2)
    object Hiding : TooltipState(3)
    object Hidden : TooltipState(4)
}
