package com.dalveren.app.apm.pagemonitor.data

/**
 * One colour-ratio measurement: its duration, main-colour ratio, colour count and image size.
 */
data class SingleColorRatio(
    val duration: Long, 
    val mainColorRatio: Double, 
    val colorCount: Int,
    val imgWidth: Int,
    val imgHeight: Int
)
