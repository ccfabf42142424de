/*
 * Pairs a camera mode number with that mode's bridge-writable result payload.
 */
package com.dalveren.react.sdk.view.protocol

data class MultiCameraResult<out T : WritableResult>(val mode: Int, val result : T)
