/*
 * Turns a JSON API response into a CommonResponse. The envelope's error code and message are
 * copied through unchanged, and its data element is converted to the caller's target class. A
 * missing envelope yields code -1 with null data instead.
 */
package com.dalveren.core.net.convert;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.dalveren.core.net.ResponseConverter;
import com.dalveren.core.net.ResponseConverterHelper;
import com.dalveren.core.net.data.CommonResponse;
import com.dalveren.core.net.data.JsonResponse;
import com.dalveren.log.LogUtil;
import com.dalveren.networklib.response.ApiResponse;
import com.dalveren.react.sdk.util.GsonUtil;

public class JsonResponseConverter implements ResponseConverter<JsonResponse> {
    @Override
    @NonNull
    public <TARGET> CommonResponse<TARGET> convert(ApiResponse<JsonResponse> response,
                                                   Class targetClass) {
        JsonResponse netResponse = response.getData();
        LogUtil.info("IResponseConverter", "parseResponse: response =" + netResponse);
        if (netResponse == null) {
            return new CommonResponse<>(-1, "rsp parse error", null);
        }

        TARGET data = null;
        JsonElement dataJson = netResponse.data;
        if (dataJson != null) {
            // A String target receives the data passed through GsonUtil.toJson instead of being
            // deserialized, and any other class is deserialized by GsonUtil.GSON. Data is
            // converted even when the error code is nonzero.
            if (targetClass == String.class) {
                data = (TARGET) GsonUtil.toJson(dataJson);
            } else {
                data = (TARGET) GsonUtil.GSON.fromJson(dataJson, targetClass);
            }
        }

        return new CommonResponse<>(netResponse.errorCode, netResponse.errorMsg, data);
    }

    @Override
    public Class getResponseType() {
        return ResponseConverterHelper.resolveTypeArgument(this);
    }
}
