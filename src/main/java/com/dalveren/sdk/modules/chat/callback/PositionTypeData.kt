/*
 * How a chat bubble's time and status sit against its content: on a line of their own (Single),
 * with no width limit (Unbounded), or after the last text line when it leaves room (Bounds: the
 * content width and the last line's width, in px).
 */
package com.dalveren.sdk.modules.chat.callback

sealed class PositionTypeData {
    object Single : PositionTypeData()

    object Unbounded : PositionTypeData()

    data class Bounds(val width: Int, val lastLineWidth: Int) : PositionTypeData()
}
