package com.dalveren.okretrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Turns a Call2 into the return type of a service method.
 */
public interface CallAdapter<R, T> {
    Type responseType();

    T adapt(Call2<R> call);

    abstract class Factory {
        public abstract CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, ApiClientConfig client);
    }
}
