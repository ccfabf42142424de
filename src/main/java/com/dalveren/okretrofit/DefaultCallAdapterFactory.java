package com.dalveren.okretrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Service methods returning Call get the call itself; those returning an rxjava2 Observable get
 * one that runs the call on subscription and emits its body.
 */
final class DefaultCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, ApiClientConfig client) {
        if (!(returnType instanceof ParameterizedType)) {
            return null;
        }
        ParameterizedType p = (ParameterizedType) returnType;
        final Type responseType = p.getActualTypeArguments()[0];
        if (p.getRawType() == Call.class) {
            return new CallAdapter<Object, Call<Object>>() {
                public Type responseType() { return responseType; }
                public Call<Object> adapt(Call<Object> call) { return call; }
            };
        }
        if (p.getRawType() == io.reactivex.Observable.class) {
            return new CallAdapter<Object, io.reactivex.Observable<Object>>() {
                public Type responseType() { return responseType; }
                public io.reactivex.Observable<Object> adapt(Call<Object> call) {
                    return io.reactivex.Observable.fromCallable(() -> {
                        Response<Object> r = call.clone().execute();
                        if (!r.isSuccessful() || r.body() == null) {
                            throw new com.dalveren.okretrofit.adapters.rxjava2.HttpException(r);
                        }
                        return r.body();
                    });
                }
            };
        }
        return null;
    }
}
