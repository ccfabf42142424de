/*
 * Turns an OkHttp response body into a protobuf message with the given parser, and passes the
 * extension registry only when one was supplied. A malformed payload surfaces as an unchecked
 * RuntimeException that wraps InvalidProtocolBufferException, while other IOExceptions from
 * reading the stream propagate unchanged.
 */
package com.dalveren.sz.szhttp.adapter.protobuf;

import androidx.annotation.Nullable;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ProtobufBodyConverter<T extends MessageLite> implements Converter<ResponseBody, T> {
    public final Parser<T> parser;
    @Nullable
    public final ExtensionRegistryLite extensionRegistry;

    public ProtobufBodyConverter(final Parser<T> parser, final @Nullable ExtensionRegistryLite extensionRegistry) {
        this.parser = parser;
        this.extensionRegistry = extensionRegistry;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            return extensionRegistry == null ? parser.parseFrom(value.byteStream()) : parser.parseFrom(value.byteStream(), extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        } finally {
            // Runs on both success and failure, so the body is released even when parsing throws.
            value.close();
        }
    }
}
