package com.dalveren.okretrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Turns a Call into the return type of a service method.
 */
public interface CallAdapter<R, T> {
    Type responseType();

    T adapt(Call<R> call);

    abstract class Factory {
        public abstract CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, ApiClientConfig client);
    }
}
