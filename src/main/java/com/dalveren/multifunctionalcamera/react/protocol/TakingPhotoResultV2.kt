/*
 * Wraps a photo's uri and tnUri strings and hands them to the React bridge as a WritableMap under
 * those same two keys.
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.dalveren.react.sdkv2.view.protocol.WritableResult

class TakingPhotoResultV2(val uri: String, val tnUri: String) : WritableResult{
  override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
    putString("uri", uri)
    putString("tnUri", tnUri)
  }
}
