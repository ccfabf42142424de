/*
 * Debug details of one load-time stage, shown by the debug window only: the screen areas that
 * counted as loaded content.
 */
package com.dalveren.luban.api.fullload

import android.graphics.Rect

data class DebugInfo(
    val loadedRects: List<Rect> = emptyList(),
)
