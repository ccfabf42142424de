/*
 * Packs a photo's uri and tnUri into a WritableMap under those same two keys, so the result can be
 * passed across the React Native bridge.
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.dalveren.react.sdk.view.protocol.WritableResult

class TakingPhotoResult(val uri: String, val tnUri: String) : WritableResult {

    override fun getWritableMap(): WritableMap {
            val map = Arguments.createMap()
            map.putString("uri", uri)
            map.putString("tnUri", tnUri)
            return map
        }

}
