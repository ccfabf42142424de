/*
 * Builds the HTTP body for JSON requests. The body object becomes a JSON string through toString
 * when the data type is STRING, and through Gson otherwise. If Gson throws, it falls back to
 * toString. The content type defaults to application/json when none is set.
 */
package com.dalveren.networklib.request;

import android.text.TextUtils;

import com.dalveren.networklib.config.RequestDataType;
import com.dalveren.networklib.log.NetworkLogger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonRequest<R> extends BaseRequest<R> {
    @Override
    public RequestBody buildBody() {
        // 没有定义 contentType, 使用默认的定义
        String postContentType = TextUtils.isEmpty(contentType) ? "application/json" : contentType;

        if (body != null) {
            String jsonString = null;

            if (dataType != null && dataType == RequestDataType.STRING) {
                jsonString =  body.toString();
            } else {
                try {
                    jsonString = gson.toJson(body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Reached when Gson threw and jsonString stayed null, so toString keeps the request
            // sendable.
            if (jsonString == null) {
                NetworkLogger.error("JsonRequest", "JSON data parse fail, default  parse as string ");
                jsonString = body.toString();
            }
            return RequestBody.create(MediaType.parse(postContentType),jsonString);
        } else {
            // A null body still yields an empty body rather than a null RequestBody.
            NetworkLogger.warn("JsonRequest", "not set JSON data!! ");
            return RequestBody.create(MediaType.parse(postContentType),"");
        }
    }
}
