/*
 * Plain stand-in for the built-in receipt printer of card terminals. The real helper binds to the
 * terminal's printer service through the vendor SDK, which is not part of this build; here there
 * is no printer service, so every printer call answers with an error response.
 */
package com.dalveren.android.pluginsunmiprinter.react

import android.content.Context
import com.dalveren.navigator.JsonModel
import com.dalveren.react.sdk.bridge.modules.app.edcprinter.IEDCPrinterModuleProvider
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.DataResponse

internal class SunmiPrinterHelper(private val context: Context) : IEDCPrinterModuleProvider {

    override fun initPrinter(promise: PromiseResolver<DataResponse<JsonModel>>) {
        promise.resolve(DataResponse.error(NO_PRINTER))
    }

    override fun printBitmap(uri: String, promise: PromiseResolver<DataResponse<JsonModel>>) {
        promise.resolve(DataResponse.error(NO_PRINTER))
    }

    override fun lineWrap(requestParams: Int, promise: PromiseResolver<DataResponse<JsonModel>>) {
        promise.resolve(DataResponse.error(NO_PRINTER))
    }

    override fun disconnect(promise: PromiseResolver<DataResponse<JsonModel>>) {
        promise.resolve(DataResponse.success())
    }

    override fun onDestroy() {
    }

    private companion object {
        const val NO_PRINTER = "printer service not available"
    }
}
