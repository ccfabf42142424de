package com.dalveren.react.sdk.bridge.modules.app.edcprinter

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.navigator.JsonModel
import com.dalveren.react.sdk.log.ReactLog
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.DataResponse

/**
 * The EDC (card terminal) printer as JavaScript sees it under NAME. Each call is handed to the
 * device's provider, which answers through the promise; a call the provider throws on answers with
 * an error response carrying the exception text.
 */
@ReactModule(name = EDCPrinterModule.NAME)
internal class EDCPrinterModule(
    reactContext: ReactApplicationContext,
    private val provider: IEDCPrinterModuleProvider,
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = NAME

    @ReactMethod
    fun initPrinter(promise: Promise) {
        call(promise) { provider.initPrinter(it) }
    }

    @ReactMethod
    fun printBitmap(uri: String, promise: Promise) {
        call(promise) { provider.printBitmap(uri, it) }
    }

    @ReactMethod
    fun lineWrap(lines: Int, promise: Promise) {
        call(promise) { provider.lineWrap(lines, it) }
    }

    @ReactMethod
    fun disconnect(promise: Promise) {
        call(promise) { provider.disconnect(it) }
    }

    override fun invalidate() {
        try {
            provider.onDestroy()
        } catch (e: Exception) {
            ReactLog.e(NAME, "onDestroy: $e")
        }
        super.invalidate()
    }

    private inline fun call(promise: Promise, block: (PromiseResolver<DataResponse<JsonModel>>) -> Unit) {
        val resolver = PromiseResolver<DataResponse<JsonModel>>(promise)
        try {
            block(resolver)
        } catch (e: Exception) {
            resolver.resolve(DataResponse.error(e.message))
        }
    }

    companion object {
        const val NAME = "GAEDCPrinter"
    }
}
