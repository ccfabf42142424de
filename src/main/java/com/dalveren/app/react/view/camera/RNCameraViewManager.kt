/*
 * Exposes a camera preview to React Native as the "SPSZCameraView" component and reports captured
 * photos back to JavaScript. createViewInstance builds each view, ties it to the host activity's
 * lifecycle when it can, and attaches a picture listener. The "takePhoto" command reaches
 * receiveCommand, which calls takePicture. When the picture arrives, the listener sends a
 * "topTakePhotoResult" event, which JavaScript receives as onTakePhotoResult. dispatchEvent needs
 * the ReactContext stored by createViewInstance, so no event can be sent before a view exists.
 */
package com.dalveren.app.react.view.camera

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import androidx.lifecycle.LifecycleOwner
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.dalveren.log.LogUtil

class RNCameraViewManager : SimpleViewManager<RNCameraView>() {
    private companion object {
        private const val TAG = "RNCameraViewManager"
        private const val VIEW_NAME = "SPSZCameraView"
        private const val RN_EVENT_TAKE_PHOTO_RESULT = "onTakePhotoResult"
        private const val NATIVE_EVENT_TAKE_PHOTO_RESULT = "topTakePhotoResult"

        private const val TAKE_PHOTO = "takePhoto"
    }

    /**
     * Set on every createViewInstance call, so it holds the context of the most recently created
     * view; reading it before any view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var context: ReactContext

    private fun dispatchEvent(view: RNCameraView, eventName: String, params: WritableMap?) {
        LogUtil.debug(TAG, "dispatchEvent: eventName = $eventName")
        context
            .getJSModule(RCTEventEmitter::class.java)
            .receiveEvent(view.id, eventName, params)
    }

    private fun takePhoto(cameraView: RNCameraView) {
        cameraView.takePicture()
    }

    override fun getName(): String {
        return VIEW_NAME
    }

    /**
     * Maps the native event name to the JS prop name; dispatchEvent must send the native name, or
     * JS never sees the event.
     */
    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
        return MapBuilder.of(
            NATIVE_EVENT_TAKE_PHOTO_RESULT,
            MapBuilder.of("registrationName", RN_EVENT_TAKE_PHOTO_RESULT)
        )
    }

    override fun createViewInstance(context: ThemedReactContext): RNCameraView {
        this.context = context
        val rnCameraView = RNCameraView(context)
        (context.currentActivity as? LifecycleOwner)?.let { rnCameraView.setLifecycleOwner(it) }
        rnCameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                LogUtil.info(TAG, "onPictureTaken: $result")
                // The PictureResult is only logged; the event carries null, so JS learns that a
                // photo was taken but gets no image data.
                this@RNCameraViewManager.dispatchEvent(
                    rnCameraView,
                    NATIVE_EVENT_TAKE_PHOTO_RESULT,
                    null
                )
            }
        })
        return rnCameraView
    }

    override fun receiveCommand(cameraView: RNCameraView, commandId: String?, args: ReadableArray?) {
        super.receiveCommand(cameraView, commandId, args)
        when (commandId) {
            TAKE_PHOTO -> {
                LogUtil.info(TAG, "receiveCommand: $commandId")
                takePhoto(cameraView)
            }
            else -> {
                LogUtil.error(TAG, "receiveCommand: $commandId is not support command")
            }
        }
    }
}
