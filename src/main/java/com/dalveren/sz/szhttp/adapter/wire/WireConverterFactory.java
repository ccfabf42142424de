/*
 * Supplies Wire-based converters for request and response bodies whose declared type is a concrete
 * Wire Message subclass. For any other type it returns null, so Retrofit moves on to the next
 * converter factory. Every response converter it creates shares the same Wire instance.
 */
package com.dalveren.sz.szhttp.adapter.wire;

import androidx.annotation.Nullable;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@linkplain Converter.Factory converter} which uses Wire.
 */
public final class WireConverterFactory extends Converter.Factory {
    public static WireConverterFactory create() {
        return createWith(new Wire());
    }

    public static WireConverterFactory createWith(Wire wire) {
        return new WireConverterFactory(wire);
    }

    public final Wire wire;

    public WireConverterFactory(Wire wire) {
        Objects.requireNonNull(wire, "wire == null");
        this.wire = wire;
    }

    @Override
    public @Nullable
    Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only plain classes qualify; a parameterized type such as List<SomeMessage> is not a
        // Class and is declined.
        if (!(type instanceof Class<?>)) {
            return null;
        }
        if (!Message.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        return new WireRequestBodyConverter<>();
    }

    @Override
    public @Nullable
    Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof Class<?>)) {
            return null;
        }

        final Class<?> cls = (Class<?>) type;
        if (!Message.class.isAssignableFrom(cls)) {
            return null;
        }
        // The isAssignableFrom check above makes this unchecked cast hold for any Message
        // subclass.
        @SuppressWarnings("unchecked")
        Class<Message> messageType = (Class<Message>) cls;
        return new WireResponseBodyConverter<>(wire, messageType);
    }
}
