/*
 * Debug view of one LCP sequence of a window: the moments (ms since the window opened) at which
 * the largest painted content changed, and the resulting LCP time.
 */
package com.dalveren.luban.api.lcp

data class SequenceDebugInfo(
    val times: List<Long> = emptyList(),
    val lcpTime: Long = 0,
)
