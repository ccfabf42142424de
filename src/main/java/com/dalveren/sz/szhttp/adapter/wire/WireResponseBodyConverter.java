/*
 * Reads a Wire message of one fixed class from a response body's source.
 */
package com.dalveren.sz.szhttp.adapter.wire;

import androidx.annotation.NonNull;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.Converter;

/**
 * A {@linkplain Converter converter} which uses Wire to read instances.
 */
public final class WireResponseBodyConverter<T extends Message> implements Converter<ResponseBody, T> {
    public final Wire wire;
    public final Class<T> messageType;

    public WireResponseBodyConverter(Wire wire, Class<T> messageType) {
        this.wire = wire;
        this.messageType = messageType;
    }

    @Override
    public T convert(@NonNull ResponseBody value) throws IOException {
        try {
            // try-with-resources closes the source when parsing ends, whether or not parsing
            // succeeds.
            try (BufferedSource source = value.source()) {
                return wire.parseFrom(source, messageType);
            }
        } catch (Error e) {
            throw new IOException(e);
        }
    }
}
