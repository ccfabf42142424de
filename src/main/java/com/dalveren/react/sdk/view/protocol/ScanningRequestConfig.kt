/*
 * Holds the torch state and camera facing mode for one scanning request.
 */
package com.dalveren.react.sdk.view.protocol

data class ScanningRequestConfig(val isTorchOn: Boolean, val facingMode: Int)
