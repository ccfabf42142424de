/*
 * Base for HTTP clients that builds one Retrofit instance per object from four values subclasses
 * supply: base URL, OkHttpClient, callback executor and reporter factory. Every service from
 * createService shares that instance. Its calls go through ExecutorCallAdapterFactory for callback
 * threading and error reporting, with an RxJava2 adapter layered on the same factory. Converters
 * are tried in registration order, Wire then Protobuf then Gson, and the Gson instance hands
 * Result bodies to ResultJsonDeserializer.
 */
package com.dalveren.sz.szhttp;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalveren.sz.szhttp.adapter.ExecutorCallAdapterFactory;
import com.dalveren.sz.szhttp.adapter.ResultJsonDeserializer;
import com.dalveren.sz.szhttp.adapter.protobuf.ProtobufConverterFactory;
import com.dalveren.sz.szhttp.adapter.rx2.RxJava2CallAdapterFactory;
import com.dalveren.sz.szhttp.adapter.wire.WireConverterFactory;
import com.dalveren.sz.szhttp.dto.Result;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings({"UnnecessaryLocalVariable", "RedundantSuppression", "unused"})
public abstract class BaseHttpClient {
    /**
     * 基础地址
     */
    @NonNull
    public abstract String getBaseUrl();

    /**
     * OkHttpClient实例
     */
    public abstract OkHttpClient getOkHttpClient();

    /**
     * 回调的线程
     */
    public abstract Executor getCallbackExecutor();

    /**
     * 错误信息上报
     */
    public abstract HttpReporter.ReporterFactory getReporterFactory();

    @NonNull
    private final Retrofit retrofit;

    // The abstract getters are called from this constructor, before subclass field initializers
    // have run, so implementations must not read subclass instance fields.
    public BaseHttpClient() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Result.class, new ResultJsonDeserializer())
                .create();

        ExecutorCallAdapterFactory callAdapterFactory = new ExecutorCallAdapterFactory(
                getCallbackExecutor(),
                getReporterFactory()
        );
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(getOkHttpClient())
                .addCallAdapterFactory(callAdapterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create(callAdapterFactory))
                .addConverterFactory(WireConverterFactory.create())
                .addConverterFactory(ProtobufConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @NonNull
    private Retrofit getRetrofit() {
        return retrofit;
    }

    @SuppressWarnings("SameReturnValue")
    @NonNull
    public <T> T createService(@NonNull Class<T> serviceClass) {
        return getRetrofit().create(serviceClass);
    }
}
