/*
 * Builds a binary body for protobuf requests. The data type chooses the encoder: MESSAGE encodes
 * through ProtoUtil with the class from NetworkUtil.loadWireMessageClass, and PB serializes
 * against the class from loadMessageLiteClass. Any other data type sends zero bytes and logs an
 * error. The content type defaults to application/proto.
 */
package com.dalveren.networklib.request;

import android.text.TextUtils;

import com.dalveren.networklib.config.RequestDataType;
import com.dalveren.networklib.log.NetworkLogger;
import com.dalveren.networklib.utils.NetworkUtil;
import com.dalveren.networklib.utils.ProtoUtil;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class ProtoRequest<R> extends BaseRequest<R> {
    @Override
    public RequestBody buildBody() {
        // 没有定义 contentType, 使用默认的定义
        String postContentType = TextUtils.isEmpty(contentType) ? "application/proto" : contentType;

        if (body != null) {
            // Declared final so the anonymous RequestBody below can capture the encoded array.
            final byte[] bytes;
            if (dataType != null && dataType == RequestDataType.MESSAGE) {
                Class clazz = NetworkUtil.loadWireMessageClass();
                bytes = ProtoUtil.encodeMessage(body, clazz);
            } else if (dataType != null && dataType == RequestDataType.PB) {
                Class messageLiteClass = NetworkUtil.loadMessageLiteClass();
                bytes = ProtoUtil.serializeMessage(body, messageLiteClass);
            } else {
                bytes = new byte[0];
                NetworkLogger.error("PBRequest", "not set Message data!! ");
            }

            // Reports the exact byte count as content length, and writeTo writes that same array
            // on every call, so the declared length always matches what is written.
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return MediaType.parse(postContentType);
                }

                @Override
                public long contentLength() throws IOException {
                    return bytes.length;
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    sink.write(bytes);
                }
            };
        } else {
            NetworkLogger.warn("PBRequest", "not set Message data!! ");
            return RequestBody.create(MediaType.parse(postContentType),new byte[0]);
        }
    }
}
