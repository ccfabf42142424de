/*
 * Converts a Wire Message to bytes and wraps them in a request body of the protobuf media type.
 */
package com.dalveren.sz.szhttp.adapter.wire;

import com.dalveren.sz.log.LogSetup;
import com.squareup.wire.Message;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * A {@linkplain Converter converter} which serializes instances using Wire protocol buffers.
 */
public final class WireRequestBodyConverter<T extends Message> implements Converter<T, RequestBody> {
    /**
     * {@link MediaType} of application/x-protobuf
     */
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/x-protobuf");

    public WireRequestBodyConverter() {
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // If toByteArray throws, the error is logged and the request is still sent with this empty
        // body instead of failing.
        byte[] bytes = new byte[0];
        try {
            bytes = value.toByteArray();
        } catch (Throwable e) {
            LogSetup.error(e, "WireRequestBodyConverter#convert");
        }
        return RequestBody.create(MEDIA_TYPE, bytes);
    }
}
