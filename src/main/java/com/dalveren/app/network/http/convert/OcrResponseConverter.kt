/*
 * Turns a network ApiResponse carrying an OcrResponse into the app's CommonResponse. It reports
 * code 0 with the OcrResponse as payload when data is present, and otherwise code -1 with a parse
 * error message.
 */
package com.dalveren.app.network.http.convert

import com.dalveren.core.net.ResponseConverter
import com.dalveren.core.net.ResponseConverterHelper
import com.dalveren.core.net.data.CommonResponse
import com.dalveren.networklib.response.ApiResponse

class OcrResponseConverter : ResponseConverter<OcrResponse> {

    /**
     * The type comes from this class's own generic argument, resolved by the helper.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getResponseType(): Class<Any> =
        ResponseConverterHelper.resolveTypeArgument(this) as Class<Any>

    @Suppress("UNCHECKED_CAST")
    override fun <TARGET : Any?> convert(netResponse: ApiResponse<OcrResponse>, clazz: Class<*>?): CommonResponse<TARGET> {
        return netResponse.data?.let {
            // The whole OcrResponse is cast to TARGET unchecked, and its errorCode is not
            // consulted, so code 0 only means data was present.
            CommonResponse(0, null, it as TARGET)
        } ?: CommonResponse(-1, "rsp parse error", null)
    }
}
