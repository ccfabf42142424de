/*
 * Pairs a camera mode code with a writable result payload.
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.dalveren.react.sdk.view.protocol.WritableResult

data class MultiCameraResult<T : WritableResult>(val mode: Int, val result: T)
