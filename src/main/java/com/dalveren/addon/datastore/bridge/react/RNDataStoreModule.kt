/*
 * Bridges a key-value StorageProvider to JavaScript through clear, load and two save variants,
 * with store calls run on BGThreadUtil's background thread. clear and the save methods resolve
 * with a DataStoreStatusResponse. load is the only method that rejects the promise, for a null key
 * or a missing value.
 */
package com.dalveren.addon.datastore.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.datastore.StorageProvider
import com.dalveren.addon.datastore.proto.DataStoreStatusResponse
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.util.BGThreadUtil

@ReactModule(name = RNDataStoreModule.NAME)
internal class RNDataStoreModule(
    ctx: ReactApplicationContext,
    private val provider: StorageProvider,
) : ReactContextBaseJavaModule(ctx) {

    @ReactMethod
    fun clear(key: String?, promise: Promise) {
        val resolver = PromiseResolver<DataStoreStatusResponse>(promise)
        BGThreadUtil.post {
            // A null key still resolves as success, without touching the store.
            if (key != null) {
                provider.clear(key)
            }
            resolver.resolve(DataStoreStatusResponse.success())
        }
    }

    @ReactMethod
    fun load(key: String?, promise: Promise) {
        if (key == null) {
            promise.reject(RuntimeException("Key must not be null"))
            return
        }
        BGThreadUtil.post {
            val value = provider.load(key)
            // The provider's null result is the only signal that the key is absent.
            if (value == null) {
                promise.reject(RuntimeException("Key not found"))
            } else {
                promise.resolve(value)
            }
        }
    }

    @ReactMethod
    fun save(key: String?, data: String?, promise: Promise) = save(key, data, 0, promise)

    @ReactMethod
    fun savePersistent(key: String?, data: String?, promise: Promise) = save(key, data, 1, promise)

    /**
     * persistent is 1 from savePersistent and 0 from save, and only 1 becomes a persistent write.
     */
    private fun save(key: String?, data: String?, persistent: Int, promise: Promise) {
        val resolver = PromiseResolver<DataStoreStatusResponse>(promise)
        // The expression is true for a null key and for a blank key such as "  ", so both fail, as
        // does null data. An empty data string is still saved.
        if (key?.isBlank() != false || data == null) {
            resolver.resolve(DataStoreStatusResponse.failure())

        } else {
            BGThreadUtil.post {
                provider.save(key, data, persistent == 1)
                resolver.resolve(DataStoreStatusResponse.success())
            }
        }
    }

    override fun getName(): String = NAME

    companion object {
        const val NAME: String = "GADataStore"
    }
}
