/*
 * Decodes a protobuf response body as a CommonServerResp and converts it to a CommonResponse. A
 * parse failure or a nonzero server error code produces a result with null data. Otherwise the
 * embedded data bytes are parsed into the target class by reflection, and success is reported as
 * code 0 with a null message.
 */
package com.dalveren.core.net.convert;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.protobuf.ByteString;
import com.dalveren.core.net.ResponseConverter;
import com.dalveren.core.net.ResponseConverterHelper;
import com.dalveren.core.net.data.CommonResponse;
import com.dalveren.log.LogUtil;
import com.dalveren.networklib.response.ApiResponse;
import com.dalveren.networklib.utils.ProtoUtil;

import java.lang.reflect.Method;

import mis_partner.CommonResp;

public class ProtoResponseConverter implements ResponseConverter<CommonResp.CommonServerResp> {

    @Override
    @NonNull
    public <TARGET> CommonResponse<TARGET> convert(ApiResponse<CommonResp.CommonServerResp> response, Class targetClass) {
        CommonResp.CommonServerResp serverResp = null;
        try {
            // Throwables from parsing are logged and swallowed, so a bad body falls through to the
            // -1 error path below.
            serverResp = (CommonResp.CommonServerResp) ProtoUtil.parseMessage(response.getBytes(), CommonResp.CommonServerResp.class);
        } catch (Throwable e) {
            LogUtil.logException("parse error", e);
        }
        if (serverResp == null || serverResp.getErrorCode() != 0) {
            int code = -1;
            String msg = "rsp parse error";
            if (serverResp != null) {
                code = serverResp.getErrorCode();
                // The server's own code is kept, but an empty server message falls back to "rsp
                // parse error".
                if (!TextUtils.isEmpty(serverResp.getErrorMsg())) {
                    msg = serverResp.getErrorMsg();
                }
            }
            return new CommonResponse<>(code, msg, null);
        } else {
            TARGET targetT = (TARGET) parseProto(serverResp.getData(), targetClass);
            if (targetT == null) {
                return new CommonResponse<>(-1, "rsp parse error", null);
            } else {
                return new CommonResponse<>(0, null, targetT);
            }
        }
    }

    /**
     * Calls the target class's public parseFrom(ByteString) through reflection, as generated
     * protobuf message classes provide. A null buffer or class, a missing method, or any thrown
     * error yields null.
     */
    public Object parseProto(ByteString serverBuffer, Class clazz) {
        try {
            if (serverBuffer == null || clazz == null) {
                return null;
            } else {
                Object protoObj;
                Method parseFrom = clazz.getMethod("parseFrom", ByteString.class);
                protoObj = parseFrom.invoke(clazz, serverBuffer);
                return protoObj;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Class getResponseType() {
        return ResponseConverterHelper.resolveTypeArgument(this);
    }
}
