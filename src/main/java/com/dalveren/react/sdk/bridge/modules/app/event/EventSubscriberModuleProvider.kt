package com.dalveren.react.sdk.bridge.modules.app.event

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter
import com.dalveren.navigator.JsonModel
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.DataResponse
import com.dalveren.react.sdk.bridge.protocol.SubscribeEventsRequest
import com.dalveren.sdk.SdkRegistry
import com.dalveren.sdk.event.Event
import com.dalveren.sdk.event.EventListener
import com.dalveren.sdk.event.JsonEvent
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps, per page (react tag), the app events it subscribed to, listens for those events on the
 * app's event bus, and hands each one to this React context as a device event named after the
 * app event, with the event's JSON as text (null when it carries none), while any page still
 * wants it.
 */
internal class EventSubscriberModuleProvider(
    private val reactContext: ReactApplicationContext,
) : IEventSubscriberModuleProvider {

    private val subscriptions = ConcurrentHashMap<Int, MutableSet<String>>()

    /**
     * The event bus holds its listeners weakly, so each one is kept here for the module's life.
     */
    private val listeners = ConcurrentHashMap<String, EventListener>()

    override fun subscribe(request: SubscribeEventsRequest, promise: PromiseResolver<DataResponse<JsonModel>>) {
        val events = request.events.orEmpty()
        subscriptions.getOrPut(request.reactTag) { Collections.newSetFromMap(ConcurrentHashMap()) }.addAll(events)
        for (name in events) {
            listeners.computeIfAbsent(name) {
                EventListener { event -> forward(name, event) }.also { SdkRegistry.getEventBus().subscribe(name, it) }
            }
        }
        promise.resolve(DataResponse.success())
    }

    override fun unsubscribe(request: SubscribeEventsRequest, promise: PromiseResolver<DataResponse<JsonModel>>) {
        subscriptions[request.reactTag]?.removeAll(request.events.orEmpty().toSet())
        promise.resolve(DataResponse.success())
    }

    private fun forward(name: String, event: Event) {
        if (subscriptions.values.none { name in it } || !reactContext.hasActiveReactInstance()) {
            return
        }
        val data = (event as? JsonEvent)?.data?.toString()
        reactContext.getJSModule(RCTDeviceEventEmitter::class.java).emit(name, data)
    }
}
