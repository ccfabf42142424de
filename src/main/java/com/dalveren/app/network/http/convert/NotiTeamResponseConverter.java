/*
 * Turns an ApiResponse wrapping a NotiTeamResponse into a CommonResponse of the caller's target
 * type. It does this by parsing the wrapper's data with the shared Gson instance into the given
 * class.
 */
package com.dalveren.app.network.http.convert;

import androidx.annotation.NonNull;

import com.dalveren.app.network.http.data.actionbox.NotiTeamResponse;
import com.dalveren.core.net.ResponseConverter;
import com.dalveren.core.net.ResponseConverterHelper;
import com.dalveren.core.net.data.CommonResponse;
import com.dalveren.networklib.response.ApiResponse;
import com.dalveren.react.sdk.util.GsonUtil;

public class NotiTeamResponseConverter implements ResponseConverter<NotiTeamResponse> {

    @NonNull
    @Override
    public <TARGET> CommonResponse<TARGET> convert(ApiResponse<NotiTeamResponse> response, Class type) {
        NotiTeamResponse notiTeamResponse = response.getData();
        if (notiTeamResponse == null) {
            // A missing wrapper yields code -1 with a fixed message and no data.
            return new CommonResponse<>(-1, "rsp parse error", null);
        }
        TARGET data = (TARGET) GsonUtil.GSON.fromJson(notiTeamResponse.data, type);
        if (data == null) {
            // When parsing yields null, the wrapper's own error code and message are passed
            // through. Success is reported only as code 0 with the parsed data.
            return new CommonResponse<>(notiTeamResponse.errorCode, notiTeamResponse.errorMsg, null);
        }
        return new CommonResponse<>(0, null, data);
    }

    @Override
    public Class getResponseType() {
        // Delegates to the helper, passing this converter itself.
        return ResponseConverterHelper.resolveTypeArgument(this);
    }
}
