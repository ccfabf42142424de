package com.dalveren.sz.szhttp.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.MessageLite;
import com.dalveren.sz.szhttp.HttpCall;
import com.dalveren.sz.szhttp.HttpReporter;
import com.dalveren.sz.szhttp.adapter.protobuf.Model;
import com.dalveren.sz.szhttp.adapter.protobuf.ProtoHttpCallImpl;
import com.dalveren.sz.szhttp.adapter.wire.WireCall;
import com.dalveren.sz.szhttp.dto.Result;
import com.squareup.wire.Message;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Call adapter factory for methods returning HttpCall. The same executor and reporter factory
 * serve every call it adapts.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public class ExecutorCallAdapterFactory extends CallAdapter.Factory {
    public final Executor executor;
    public final HttpReporter.ReporterFactory reporterFactory;

    public ExecutorCallAdapterFactory(@NonNull Executor executor, @NonNull HttpReporter.ReporterFactory reporterFactory) {
        this.executor = executor;
        this.reporterFactory = reporterFactory;
    }

    public static Type getTypeArgument(int index, ParameterizedType type) {
        return CallAdapter.Factory.getParameterUpperBound(index, type);
    }

    @Nullable
    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        // Returning null makes Retrofit try the next registered call adapter factory.
        if (CallAdapter.Factory.getRawType(returnType) != HttpCall.class) {
            return null;
        }

        return new ExecutorCallAdapter<>(returnType, executor, reporterFactory);
    }

    public static final class ExecutorCallAdapter<R, T> implements CallAdapter<R, HttpCall<T>> {
        @NonNull
        public final Type responseType;
        @NonNull
        public final Executor callbackExecutor;
        @NonNull
        public final HttpReporter.ReporterFactory reporterFactory;

        public ExecutorCallAdapter(@NonNull Type returnType, @NonNull Executor callbackExecutor, @NonNull HttpReporter.ReporterFactory reporterFactory) {
            // Both HttpCall<Foo> and HttpCall<? extends Foo> give Foo.
            if (returnType instanceof ParameterizedType) {
                responseType = getTypeArgument(0, (ParameterizedType) returnType);
            } else {
                throw new IllegalArgumentException("Call return type must be parameterized as " + "Call<Foo> or Call<? extends Foo>");
            }
            this.callbackExecutor = callbackExecutor;
            this.reporterFactory = reporterFactory;
        }

        public static boolean isProtobufMessage(Type type) {
            // A parameterized type such as List<Foo> fails the cast and counts as not a message.
            try {
                return MessageLite.class.isAssignableFrom((Class<?>) type);
            } catch (Throwable ignored) {
                // ignored
                return false;
            }
        }

        public static boolean isWireMessage(Type type) {
            try {
                return Message.class.isAssignableFrom((Class<?>) type);
            } catch (Throwable ignored) {
                // ignored
                return false;
            }
        }

        @NonNull
        @Override
        public Type responseType() {
            // Wire is checked before protobuf, in the same order as adapt(), so the converter type
            // and the call wrapper agree. Wire types are converted directly, protobuf types as
            // Model.Result, and anything else as Result<T> for ResultJsonDeserializer.
            if (isWireMessage(responseType)) {
                return responseType;
            }
            return isProtobufMessage(responseType) ? Model.Result.class :
                    HttpReportUtils.wrapInResult(responseType);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @NonNull
        @Override
        public HttpCall<T> adapt(@NonNull Call<R> call) {
            if (isWireMessage(responseType)) {
                // Each adapted call gets its own reporter from the factory.
                return new WireCall<>(callbackExecutor, (Call) call, reporterFactory.create());
            }
            return isProtobufMessage(responseType) ?
                    new ProtoHttpCallImpl<>(callbackExecutor, (Call) call, (Class) responseType, reporterFactory.create())
                    :
                    new DefaultHttpCall<>(callbackExecutor, (Call<Result<T>>) call, reporterFactory.create());
        }
    }
}
