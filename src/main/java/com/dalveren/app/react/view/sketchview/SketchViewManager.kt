/*
 * Registers the drawing view with React Native and maps its props onto pen settings. It turns the
 * numbered clear and save commands into view calls and exports the two direct events the view
 * dispatches.
 */
package com.dalveren.app.react.view.sketchview

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

private const val TAG = "SketchViewManager"

/**
 * "SketchView": a drawing pad. Props set the pen; commands clear it or save it as an image
 * (args: size, format), answered by the onImageAvailable / onSaveComplete events.
 */
class SketchViewManager : SimpleViewManager<SketchView>() {

    override fun getName() = "SketchView"

    /**
     * The themed context serves both as the Android context and as the React context the view uses
     * to dispatch events.
     */
    override fun createViewInstance(reactContext: ThemedReactContext) = SketchView(reactContext, reactContext)

    @ReactProp(name = "penColor")
    fun setPenColor(view: SketchView, color: String) = view.setPenColor(color)

    /**
     * When the prop is removed, the size resets to 12, matching the view's default pen size.
     */
    @ReactProp(name = "penSize", defaultFloat = 12f)
    fun setPenSize(view: SketchView, size: Float) = view.setPenSize(size)

    override fun getCommandsMap(): Map<String, Int> = mapOf("clear" to COMMAND_CLEAR, "save" to COMMAND_SAVE)

    override fun receiveCommand(view: SketchView, commandId: Int, args: ReadableArray?) {
        // Unknown command ids are ignored.
        when (commandId) {
            COMMAND_CLEAR -> view.clear()
            // Save expects args of [size, format]; null args throw before the view is called.
            COMMAND_SAVE -> view.save(args!!.getInt(0), args.getString(1))
        }
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> = mapOf(
        "onImageAvailable" to mapOf("registrationName" to "onImageAvailable"),
        "onSaveComplete" to mapOf("registrationName" to "onSaveComplete")
    )

    companion object {
        const val COMMAND_CLEAR = 1
        const val COMMAND_SAVE = 2
    }
}
