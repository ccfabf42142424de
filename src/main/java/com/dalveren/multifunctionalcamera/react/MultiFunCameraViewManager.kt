/*
 * Exposes the camera view to React Native as the native component "CameraView". JS sets the
 * activeConfig prop to pick a mode, then sends numbered commands to act in it. The prop setter
 * parses a JSON request, reads its mode number and parses the nested config into the matching
 * request type before handing it to the view. Commands are checked against the view's permission
 * and state before they run. Each created view is registered for host lifecycle callbacks and gets
 * an error toast listener, and both are unhooked when React drops the view.
 */
package com.dalveren.multifunctionalcamera.react

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.dalveren.multifunctionalcamera.FunctionalCameraView
import com.dalveren.multifunctionalcamera.react.protocol.AuroraLivenessCheckRequestConfig
import com.dalveren.multifunctionalcamera.react.protocol.MultiFunCameraRequest
import com.dalveren.multifunctionalcamera.react.protocol.ScanningRequestConfig
import com.dalveren.multifunctionalcamera.react.protocol.StillLivenessCheckRequestConfig
import com.dalveren.multifunctionalcamera.react.protocol.TakePhotoRequestConfig
import com.dalveren.multifunctionalcamera.state.CameraStateListener
import com.dalveren.multifunctionalcamera.state.PhotoLifecycle
import com.dalveren.multifunctionalcamera.utils.JsonUtils

class MultiFunCameraViewManager : SimpleViewManager<MultiFunCameraView>() {

    /**
     * JS code looks up this native component by this name, so changing it breaks the JS side.
     */
    override fun getName(): String {
        return "CameraView"
    }

    /**
     * Maps the command names JS dispatches to the numeric ids that receiveCommand switches on;
     * these ids come from the companion constants, so both sides stay in step.
     */
    override fun getCommandsMap(): MutableMap<String, Int?> {
        return mutableMapOf(
            Pair("takePhoto", COMMAND_TAKE_PHOTO),
            Pair("startScanning", COMMAND_START_SCANNING),
            Pair("stopScanning", COMMAND_STOP_SCANNING),
            Pair("startAutoFocus", COMMAND_START_AUTO_FOCUS)
        )
    }

    /**
     * Registers onResult and onError as direct events, so ResultEvent and ErrorEvent, whose event
     * names are these same strings, reach the JS props of the same name.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        val builder = MapBuilder.builder<String, Any>()
        builder.put("onResult", MapBuilder.of("registrationName", "onResult"))
        builder.put("onError", MapBuilder.of("registrationName", "onError"))
        return builder.build()
    }

    @ReactProp(name = "supportedModes")
    fun setSupportedModes(parent: MultiFunCameraView, readableArray: ReadableArray) {
    }

    /**
     * Runs each time JS sets activeConfig. A request such as {mode: 1, config: ...} parses config
     * as ScanningRequestConfig and starts QR scanning. Modes 2 and 5 parse the same type, but
     * start bar code scanning and auto scanning. A mode with no branch, such as 3, does nothing.
     */
    @ReactProp(name = "activeConfig")
    fun setActiveMode(cameraView: MultiFunCameraView, jsonParam: String) {
        try {
            val activeConfig = JsonUtils.gson.fromJson(jsonParam, MultiFunCameraRequest::class.java)
            when (activeConfig.mode) {
                0 -> cameraView.takePhoto(
                    JsonUtils.gson.fromJson(
                        activeConfig.config,
                        TakePhotoRequestConfig::class.java
                    )
                )
                1 -> cameraView.startScanQRCode(
                    JsonUtils.gson.fromJson(
                        activeConfig.config,
                        ScanningRequestConfig::class.java
                    )
                )
                2 -> cameraView.startScanBarCode(
                    JsonUtils.gson.fromJson(
                        activeConfig.config,
                        ScanningRequestConfig::class.java
                    )
                )
                5 -> cameraView.startScanAuto(
                    JsonUtils.gson.fromJson(
                        activeConfig.config,
                        ScanningRequestConfig::class.java
                    )
                )
                4 -> cameraView.startAuroraLivenessCheck(
                    JsonUtils.gson.fromJson(
                        activeConfig.config,
                        AuroraLivenessCheckRequestConfig::class.java
                    )
                )
                6 -> cameraView.startStillLivenessCheck(
                    JsonUtils.gson.fromJson(
                        activeConfig.config,
                        StillLivenessCheckRequestConfig::class.java
                    )
                )
            }

        } catch (e: Exception) {
            // A parse failure or an exception thrown by the view's start call is only logged here,
            // so nothing is reported back to JS through onError.
            FunctionalCameraView.LOGGER.e("Error in MultiFunCameraViewManager.setActiveMode(): ", e)
            e.printStackTrace()
        }
    }

    /**
     * The lifecycle handler must be registered with the React context, or the view gets no host
     * resume, pause or destroy callbacks; onDropViewInstance removes it again.
     */
    override fun createViewInstance(reactContext: ThemedReactContext): MultiFunCameraView {
        val view = MultiFunCameraView(reactContext)
        reactContext.addLifecycleEventListener(view.activityLifecycleHandler)
        view.addCameraListener(ErrorToastListener(reactContext))
        return view
    }

    /**
     * The handler is removed from the context before it is told the view is gone, so it gets no
     * further host callbacks after its own cleanup.
     */
    override fun onDropViewInstance(view: MultiFunCameraView) {
        super.onDropViewInstance(view)
        val handler = view.activityLifecycleHandler
        view.reactContext.removeLifecycleEventListener(handler)
        handler.onDropViewInstance()
    }

    /**
     * Permission is checked first for every command. A command whose required state type does not
     * match is dropped without any error sent to JS.
     */
    override fun receiveCommand(cameraView: MultiFunCameraView, commandId: Int, args: ReadableArray?) {

        // if permission is not granted we don't continue handling
        if(cameraView.notGrantedPermission()) return

        when (commandId) {
            COMMAND_TAKE_PHOTO -> {
                // escape if the camera view isn't in the correct state
                if (cameraView.state !is PhotoLifecycle) return
                cameraView.takeAction()
            }
            COMMAND_START_SCANNING -> {
                // escape if the camera view isn't in the correct state
                if (cameraView.state !is CameraStateListener) return
                cameraView.takeAction()
            }
            COMMAND_STOP_SCANNING -> {
                // escape if the camera view isn't in the correct state
                if (cameraView.state !is CameraStateListener) return
                cameraView.cancelAction()
            }
            COMMAND_START_AUTO_FOCUS -> {
                // Auto focus reads x and y from the first two array entries; JS numbers arrive as
                // doubles and are narrowed to Float for the view.
                if (args == null) return

                cameraView.startAutoFocus(
                    args.getDouble(0).toFloat(),
                    args.getDouble(1).toFloat()
                )
            }
        }
    }

    /**
     * Command ids returned by getCommandsMap; JS sends these numbers, so each must stay unique.
     */
    companion object {
        private const val COMMAND_TAKE_PHOTO = 20
        private const val COMMAND_START_SCANNING = 21
        private const val COMMAND_STOP_SCANNING = 22
        private const val COMMAND_START_AUTO_FOCUS = 23
    }
}
