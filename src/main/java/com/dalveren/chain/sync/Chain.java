/*
 * Contract for a synchronous chain: its interceptors receive the chain and call proceed to
 * continue.
 */
package com.dalveren.chain.sync;

/**
 * 同步的匿名链
 *
 */
public interface Chain<T, R, O> {
    R proceed(T t);

    Callback<O> getCallback();

    T getRequest();

    interface Interceptor<T, R, O>  {
        R intercept(Chain<T, R, O> chain);
    }

    interface Callback<O> {
        void onResult(O o);
    }
}
