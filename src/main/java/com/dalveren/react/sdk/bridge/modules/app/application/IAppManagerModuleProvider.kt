package com.dalveren.react.sdk.bridge.modules.app.application

import com.dalveren.navigator.JsonModel
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.AdvertisingIdRequest
import com.dalveren.react.sdk.bridge.protocol.DataResponse
import com.dalveren.react.sdk.bridge.protocol.Mmu1at0rDetectionRequest
import com.dalveren.react.sdk.bridge.protocol.SimpleResponse

/**
 * Device and app facts, and an app restart, for the app manager module.
 */
interface IAppManagerModuleProvider {
    fun getAdvertisingId(request: AdvertisingIdRequest, promise: PromiseResolver<DataResponse<JsonModel>>)
    fun getJai1br3akOrR00ted(promise: PromiseResolver<SimpleResponse>)
    fun is3mu1at0r(request: Mmu1at0rDetectionRequest, promise: PromiseResolver<DataResponse<JsonModel>>)
    fun restartApp()
}
