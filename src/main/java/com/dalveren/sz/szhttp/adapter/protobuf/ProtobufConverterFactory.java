package com.dalveren.sz.szhttp.adapter.protobuf;

import androidx.annotation.Nullable;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converters for protobuf-java message classes: the body is parsed with the class's parser, and
 * request messages are sent as application/x-protobuf. Other types get null, so Retrofit moves on.
 */
public final class ProtobufConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.get("application/x-protobuf");

    public static ProtobufConverterFactory create() {
        return new ProtobufConverterFactory();
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof Class) || !MessageLite.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        Parser<MessageLite> parser = parserOf((Class<?>) type);
        return parser == null ? null : new ProtobufBodyConverter<>(parser, null);
    }

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (!(type instanceof Class) || !MessageLite.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        return (Converter<MessageLite, RequestBody>) value -> RequestBody.create(MEDIA_TYPE, value.toByteArray());
    }

    @SuppressWarnings("unchecked")
    @Nullable
    static Parser<MessageLite> parserOf(Class<?> cls) {
        try {
            return (Parser<MessageLite>) cls.getDeclaredMethod("parser").invoke(null);
        } catch (Exception e) {
            try {
                return (Parser<MessageLite>) cls.getDeclaredField("PARSER").get(null);
            } catch (Exception ignored) {
                return null;
            }
        }
    }
}
