/*
 * Result of one screen detection: blank flag, colour statistics, timing, raw data and error state.
 */
package com.dalveren.app.apm.pagemonitor.data

data class ScreenDetectCallback(
    var isBlank: Boolean,
    val mainColorRatio: Double,
    val swatchCount: Int,
    val detectTime: Long,
    var detectData: String,
    var hasError: Boolean
)
