/*
 * Registers MediaBrowserView with React Native and turns its props and commands into calls on that
 * view. The mediaSources array is converted into MediaData objects, startIndex passes through
 * unchanged, and command 1 triggers saveImage. The view's five events are exported with JS prop
 * names equal to their event names.
 */
package com.dalveren.app.react.view.mediabrowserview

import com.dalveren.app.ui.image.MediaData
import com.dalveren.react.sdk.util.GsonUtil
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.google.gson.reflect.TypeToken

private const val TAG = "MediaBrowserViewManager"

/**
 * "MediaBrowserView": pages through images and videos. Props give the sources and the first page;
 * the "saveImage" command saves the long-pressed image.
 */
class MediaBrowserViewManager : ViewGroupManager<MediaBrowserView>() {

    override fun getName() = "MediaBrowserView"

    override fun createViewInstance(reactContext: ThemedReactContext) = MediaBrowserView(reactContext)

    @ReactProp(name = "mediaSources")
    fun setMediaSources(view: MediaBrowserView, sources: ReadableArray?) {
        // A null array becomes an empty list; the array is serialized to JSON and parsed back so
        // Gson can build typed MediaData objects.
        val json = GsonUtil.toJson(sources?.toArrayList() ?: emptyList<Any>())
        view.setMediaSources(GsonUtil.GSON.fromJson<List<MediaData>>(json, object : TypeToken<List<MediaData>>() {}.type))
    }

    @ReactProp(name = "startIndex", defaultInt = 0)
    fun setStartIndex(view: MediaBrowserView, startIndex: Int) = view.setStartIndex(startIndex)

    override fun getCommandsMap(): Map<String, Int> = mapOf("saveImage" to COMMAND_SAVE_IMAGE)

    override fun receiveCommand(view: MediaBrowserView, commandId: Int, args: ReadableArray?) {
        // Any other command id is ignored without notice.
        if (commandId == COMMAND_SAVE_IMAGE) view.saveImage()
    }

    override fun onDropViewInstance(view: MediaBrowserView) {
        view.onDestroy()
        super.onDropViewInstance(view)
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> =
        listOf("onEndReach", "onImageChange", "onImageClick", "onImageLongClick", "onSaveImageFailure")
            .associateWith { mapOf("registrationName" to it) }

    companion object {
        const val COMMAND_SAVE_IMAGE = 1
    }
}
