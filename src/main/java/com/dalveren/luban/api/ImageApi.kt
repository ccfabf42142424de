/*
 * Exposes image reporting and callback registration, both resolving the module afresh through
 * api() on each call, with no caching and no exception handling around either call.
 */
package com.dalveren.luban.api

import androidx.annotation.Keep
import com.dalveren.luban.api.image.ImageCallback
import com.dalveren.luban.api.image.ImageData
import com.dalveren.luban.api.image.ImageModuleApi
import com.dalveren.luban.api.image.NoopImageApi
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.context.ContextState

@Keep
class ImageApi : BaseApi<ImageModuleApi>() {

    @Keep
    fun registerImageCallback(callback: ImageCallback) {
        // When imageObserver is null the safe call skips the add, so the callback is not
        // registered.
        this.api().imageObserver?.add(callback)
    }

    @Keep
    fun report(data: ImageData) {
        this.api().report(data)
    }

    // Resolve the module implementation, falling back to a no-op one.
    @Keep
    internal override fun api(): ImageModuleApi = try {
        SpearLoader.load(ImageModuleApi::class.java)
    } catch (e: Throwable) {
        null
    } ?: if (ContextState.initialized) {
        SpearRegistry.factories()[ImageModuleApi::class.java]?.invoke() as? ImageModuleApi
            ?: throw RuntimeException("get ${ImageModuleApi::class.java.name} before init, please check your init logic, and ensure deploy by reflect in SpearCollector")
    } else {
        try {
            SpearRegistry.factories()[ImageModuleApi::class.java]?.invoke() as? ImageModuleApi
        } catch (e: Throwable) {
            null
        }
    } ?: NoopImageApi()
}
