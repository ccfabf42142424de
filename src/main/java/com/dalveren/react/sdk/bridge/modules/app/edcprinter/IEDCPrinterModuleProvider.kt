/*
 * Declares the printer operations a bridge module delegates to: printing a bitmap given by a URI,
 * initialising, line wrapping, disconnecting and a teardown hook. Every method except onDestroy
 * reports back through a PromiseResolver carrying a DataResponse of JsonModel.
 */
package com.dalveren.react.sdk.bridge.modules.app.edcprinter

import android.os.RemoteException
import com.dalveren.navigator.JsonModel
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.DataResponse
import com.sunmi.peripheral.printer.InnerPrinterException

internal interface IEDCPrinterModuleProvider {

    @Throws(RemoteException::class)
    fun printBitmap(uri: String, promise: PromiseResolver<DataResponse<JsonModel>>)
    @Throws(InnerPrinterException::class)
    fun initPrinter(promise: PromiseResolver<DataResponse<JsonModel>>)
    @Throws(RemoteException::class)
    fun lineWrap(requestParams: Int, promise: PromiseResolver<DataResponse<JsonModel>>)
    @Throws(InnerPrinterException::class)
    fun disconnect(promise: PromiseResolver<DataResponse<JsonModel>>)
    /**
     * Takes no promise, so a failure here can only reach the caller as a thrown
     * InnerPrinterException.
     */
    @Throws(InnerPrinterException::class)
    fun onDestroy()
}
