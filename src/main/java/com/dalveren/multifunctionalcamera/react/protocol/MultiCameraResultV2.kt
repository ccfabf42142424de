/*
 * Plain value holder that pairs a mode number with a bridge-convertible result.
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.dalveren.react.sdkv2.view.protocol.WritableResult

data class MultiCameraResultV2<T : WritableResult>(val mode: Int, val result: T)
