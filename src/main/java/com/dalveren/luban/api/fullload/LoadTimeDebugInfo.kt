/*
 * Debug view of the load-time measurement of one window: its recorded stages, in order.
 */
package com.dalveren.luban.api.fullload

data class LoadTimeDebugInfo(
    val stages: List<LoadTimeStage> = emptyList(),
)

/** The debug view of a load record: its recorded stages, in order. */
fun LoadInfoBase.toDebugInfo(): LoadTimeDebugInfo = LoadTimeDebugInfo(stagesSnapshot())
