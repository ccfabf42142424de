/*
 * Holds torch state, camera facing code and zoom factor for scanning.
 */
package com.dalveren.multifunctionalcamera.react.protocol

data class ScanningRequestConfig(
    val isTorchOn: Boolean,
    val facingMode: Int,
    val zoomFactor: Float
)
