package com.dalveren.react.sdk.bridge.modules.app.event

import com.dalveren.navigator.JsonModel
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.DataResponse
import com.dalveren.react.sdk.bridge.protocol.SubscribeEventsRequest

/**
 * Keeps the app events each page subscribed to for EventSubscriberModule.
 */
internal interface IEventSubscriberModuleProvider {
    fun subscribe(request: SubscribeEventsRequest, promise: PromiseResolver<DataResponse<JsonModel>>)
    fun unsubscribe(request: SubscribeEventsRequest, promise: PromiseResolver<DataResponse<JsonModel>>)
}
