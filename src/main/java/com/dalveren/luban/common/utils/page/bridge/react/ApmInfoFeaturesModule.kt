/*
 * Lets React Native JavaScript read the current page id and the id of the page it was opened from,
 * under the module name APMInfoFeatures. Both bridge methods read `PageTracker.getCurrentPage()`,
 * wrap the value in a `PageIdJsonBean` success result and resolve the promise. On an exception
 * they still resolve the promise, not reject it, with an error result carrying the message or an
 * empty string.
 */
package com.dalveren.luban.common.utils.page.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.luban.common.utils.page.PageTracker
import com.dalveren.luban.common.utils.page.bridge.json.PageIdJsonBean
import com.dalveren.luban.module.react.BridgeResult
import com.dalveren.livechat.addon.common.PromiseCallback

@ReactModule(name = ApmInfoFeaturesModule.NAME)
class ApmInfoFeaturesModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = NAME

    @ReactMethod
    fun currentFromPageID(promise: Promise): String {
        var pageId = ""
        val callback = PromiseCallback<Any>(promise)
        try {
            val currentId = currentFromPageID()
            callback.resolve(BridgeResult.success(PageIdJsonBean(currentId)))
            pageId = currentId
        } catch (e: Exception) {
            callback.resolve(BridgeResult.error(e.message ?: ""))
        }
        return pageId
    }

    @ReactMethod
    fun currentPageID(promise: Promise): String {
        var pageId = ""
        val callback = PromiseCallback<Any>(promise)
        try {
            val currentId = currentPageID()
            callback.resolve(BridgeResult.success(PageIdJsonBean(currentId)))
            pageId = currentId
        } catch (e: Exception) {
            callback.resolve(BridgeResult.error(e.message ?: ""))
        }
        return pageId
    }

    private fun currentFromPageID(): String {
        return PageTracker.getCurrentPage().fromPageId
    }

    private fun currentPageID(): String {
        return PageTracker.getCurrentPage().pageId
    }

    companion object {
        const val NAME = "APMInfoFeatures"
    }
}
