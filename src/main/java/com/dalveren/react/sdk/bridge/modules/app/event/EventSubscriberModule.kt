/*
 * Exposes a React Native module named GAEventSubscriber whose subscribe and unsubscribe methods
 * parse a JSON string into a SubscribeEventsRequest and forward it to the injected
 * IEventSubscriberModuleProvider, with a PromiseResolver around the JS promise. An exception from
 * parsing or from the provider call is reported through DevAlert and turned into an error
 * DataResponse, so the JS promise resolves instead of rejecting.
 */
package com.dalveren.react.sdk.bridge.modules.app.event

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.ixtefen.devalert.library.DevAlert
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.DataResponse
import com.dalveren.react.sdk.bridge.protocol.SubscribeEventsRequest
import com.dalveren.react.sdk.util.GsonUtil

@ReactModule(name = EventSubscriberModule.NAME)
internal class EventSubscriberModule(reactContext: ReactApplicationContext,
                                     private val implementation: IEventSubscriberModuleProvider) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val NAME = "GAEventSubscriber"
        /**
         * The log tag reuses the module name, so DevAlert reports are labelled GAEventSubscriber.
         */
        private const val TAG = NAME
    }

    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    fun subscribe(params: String, promise: Promise) {
        // The try covers both the parse and the provider call, so a malformed params string also
        // ends as an error response.
        try {
            val request = GsonUtil.GSON.fromJson(params, SubscribeEventsRequest::class.java)
            implementation.subscribe(request, PromiseResolver(promise))
        } catch (e: Exception) {
            DevAlert.report(TAG, e)
            // Typed DataResponse<Any> so the same handling fits either call; e.message is nullable
            // and is passed on unchanged.
            PromiseResolver<DataResponse<Any>>(promise).resolve(DataResponse.error(e.message))
        }
    }

    @ReactMethod
    fun unsubscribe(params: String, promise: Promise) {
        try {
            val request = GsonUtil.GSON.fromJson(params, SubscribeEventsRequest::class.java)
            implementation.unsubscribe(request, PromiseResolver(promise))
        } catch (e: Exception) {
            DevAlert.report(TAG, e)
            PromiseResolver<DataResponse<Any>>(promise).resolve(DataResponse.error(e.message))
        }
    }
}
