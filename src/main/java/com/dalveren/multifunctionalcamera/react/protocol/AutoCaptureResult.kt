/*
 * Wraps auto-capture camera events for the React Native bridge as a type code plus a payload map.
 * Companion factories pair each nested payload class with its private type constant, and the
 * generic type is inferred from the payload they build. The outer getWritableMap nests the
 * payload's map under "data" beside "type".
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.dalveren.react.sdk.view.protocol.WritableResult

class AutoCaptureResult<T: WritableResult>(type: Int, data: T): WritableResult {

    val data: T = data
    val type: Int = type

    companion object {
        private const val TYPE_FLASH_STATE_CHANGE = 0
        private const val TYPE_RESULT = 1
        private const val TYPE_INFO = 2
        private const val TYPE_CORNER_CHANGE = 3
        private const val TYPE_QR_CODE = 4
        private const val TYPE_PREVIEW_IMAGE_CHANGE = 5

        /**
         * For example, forFlashStateChange(true) yields {type: 0, data: {isLightOn: true}} from
         * getWritableMap.
         */
        fun forFlashStateChange(isLightOn: Boolean) = AutoCaptureResult(
            TYPE_FLASH_STATE_CHANGE,
            OnFlashStateChangeData(isLightOn)
        )
        fun forResult(result: Int, uuid: String, zipFilePath: String, imagePath: String, allImagePaths: Array<String>?) = AutoCaptureResult(
            TYPE_RESULT,
            OnResultData(result, uuid, zipFilePath, imagePath, allImagePaths)
        )
        fun forInfo(infoString: String) = AutoCaptureResult(
            TYPE_INFO,
            OnInfoData(infoString)
        )
        fun forCornerChange(corners: IntArray) = AutoCaptureResult(
            TYPE_CORNER_CHANGE,
            OnCornerChangeData(corners)
        )
        fun forQrCode(qrInfo: String) = AutoCaptureResult(
            TYPE_QR_CODE,
            OnQRCodeData(qrInfo)
        )
    }

    class OnFlashStateChangeData(private val isLightOn: Boolean): WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().also {
            it.putBoolean("isLightOn", isLightOn)
        }
    }
    class OnResultData(private val result: Int, private val uuid: String, private val zipFilePath: String, private val imagePath: String, private val allImagePaths: Array<String>?): WritableResult {
        /**
         * A null allImagePaths still writes an empty allImagePaths array, so the key is always
         * present. Non-null paths keep their given order.
         */
        override fun getWritableMap(): WritableMap = Arguments.createMap().also {
            val array = Arguments.createArray()
            allImagePaths?.forEach { path ->
                array.pushString(path)
            }
            it.putInt("result", result)
            it.putString("uuid", uuid)
            it.putString("zipFilePath", zipFilePath)
            it.putString("imagePath", imagePath)
            it.putArray("allImagePaths", array)
        }
    }
    class OnInfoData(private val infoString: String): WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().also {
            it.putString("infoString", infoString)
        }
    }
    class OnCornerChangeData(private val corners: IntArray): WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().also {
            val array = Arguments.createArray()
            // Corners are copied one by one in array order, with whatever count the caller passed.
            // An empty array gives an empty list under "corners".
            corners.forEach { corner ->
                array.pushInt(corner)
            }
            it.putArray("corners", array)
        }
    }

    class OnQRCodeData(private val qrInfo: String): WritableResult {
        override fun getWritableMap(): WritableMap = Arguments.createMap().also {
            it.putString("qrInfo", qrInfo)
        }
    }

    /**
     * Reads data.writableMap on each call, so every call builds new maps at both levels.
     */
    override fun getWritableMap(): WritableMap = Arguments.createMap().also {
        it.putInt("type", type)
        it.putMap("data", data.writableMap)
    }
}
