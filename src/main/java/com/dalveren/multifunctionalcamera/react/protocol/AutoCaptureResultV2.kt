/*
 * Wraps auto-capture camera events as React Native bridge maps. Each companion factory pairs a
 * fixed integer type code with a payload object, and getWritableMap nests that payload under
 * "data" next to "type". The receiving JS side reads "type" to know which payload shape "data"
 * holds. Payload objects only keep their values until conversion, so every getWritableMap call
 * builds a fresh map.
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.dalveren.react.sdkv2.view.protocol.WritableResult

/**
 * The generic parameter lets each factory return a wrapper typed to its concrete payload, while
 * conversion itself only needs the payload's writableMap.
 */
class AutoCaptureResultV2<T : WritableResult>(val type: Int, val data: T) : WritableResult {
    /**
     * Produces {"type": type, "data": payload map}; for example forInfo("x") gives {"type": 2,
     * "data": {"infoString": "x"}}.
     */
    override fun getWritableMap(): WritableMap {
        return Arguments.createMap().apply {
            putInt("type", type)
            putMap("data", data.writableMap)
        }
    }

    class OnCornerChangeDataV2(private val corners: IntArray): WritableResult{
        override fun getWritableMap(): WritableMap {
            val arr = Arguments.createArray()
            // Values are pushed in array order, so the caller's layout of corner numbers passes
            // through unchanged; an empty IntArray yields an empty "corners" array.
            corners.forEach { arr?.pushInt(it) }
            return Arguments.createMap().apply {
                putArray("corners", arr)
            }
        }
    }

    class OnFlashStateChangeDataV2(private val isLightOn: Boolean): WritableResult{
        override fun getWritableMap(): WritableMap {
            return Arguments.createMap().apply {
                putBoolean("isLightOn", isLightOn)
            }
        }

    }

    class OnInfoDataV2(private val infoString:String):WritableResult{
        override fun getWritableMap(): WritableMap {
            return Arguments.createMap().apply {
                putString("infoString", infoString)
            }
        }

    }

    class OnQRCodeDataV2(private val qrInfo:String):WritableResult{
        override fun getWritableMap(): WritableMap {
            return Arguments.createMap().apply {
                putString("qrInfo", qrInfo)
            }
        }

    }

    class OnResultDataV2(private val result: Int,
                         private val uuid: String,
                         private val zipFilePath: String,
                         private val imagePath: String,
                         private val allImagePaths: Array<String>?):WritableResult{
        override fun getWritableMap(): WritableMap {
            return Arguments.createMap().apply {
                // The array is created even when allImagePaths is null, so the "allImagePaths" key
                // is always written, holding an empty array in that case.
                val arr = Arguments.createArray()
                allImagePaths?.forEach { arr?.pushString(it) }
                putInt("result", result)
                putString("uuid", uuid)
                putString("zipFilePath", zipFilePath)
                putString("imagePath", imagePath)
                putArray("allImagePaths", arr)
            }
        }

    }

    /**
     * The type codes are private, so outside code can only build wrappers through the factories
     * below, which keeps each code tied to its own payload class.
     */
    companion object {
        private const val TYPE_FLASH_STATE_CHANGE = 0
        private const val TYPE_RESULT = 1
        private const val TYPE_INFO = 2
        private const val TYPE_CORNER_CHANGE = 3
        private const val TYPE_QR_CODE = 4
        private const val TYPE_PREVIEW_IMAGE_CHANGE = 5

        fun forFlashStateChange(isLightOn: Boolean) =
            AutoCaptureResultV2(TYPE_FLASH_STATE_CHANGE, OnFlashStateChangeDataV2(isLightOn))

        fun forResult(result: Int,
                      uuid: String,
                      zipFilePath: String,
                      imagePath: String,
                      allImagePaths: Array<String>?) =AutoCaptureResultV2(TYPE_RESULT, OnResultDataV2(result,uuid,zipFilePath,imagePath,allImagePaths))

        fun forInfo(infoString:String) = AutoCaptureResultV2(TYPE_INFO,OnInfoDataV2(infoString))

        fun forCornerChange(corners:IntArray) = AutoCaptureResultV2(TYPE_CORNER_CHANGE,OnCornerChangeDataV2(corners))

        fun forQrCode(qrInfo:String) = AutoCaptureResultV2(TYPE_QR_CODE,OnQRCodeDataV2(qrInfo))
    }
}
