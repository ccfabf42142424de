/*
 * Runs a list of interceptors synchronously in the order they were added. start rewinds the shared
 * index and calls proceed, which hands the chain to the next interceptor. Each interceptor
 * continues the chain by calling proceed again. With interceptors A and B, start runs A; if A
 * proceeds, B runs; a further proceed returns null because index equals size. A null request also
 * yields null.
 */
package com.dalveren.chain.sync;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步的匿名链
 */
public abstract class AbstractChain<T, R, O> implements Chain<T, R, O> {

    public int index = 0;
    public T request;
    public List<Interceptor<T, R, O>> interceptors = new ArrayList<>();
    public Callback<O> callback;

    @Override
    public R proceed(T request) {
        if (request != null && index < interceptors.size()) {
            Interceptor<T, R, O> poll = interceptors.get(index);
            index++;
            return poll.intercept(this);
        }
        return null;
    }

    @Override
    public Callback<O> getCallback() {
        return this.callback;
    }

    public void setCallback(Callback<O> callback) {
        this.callback = callback;
    }

    /**
     * 这个要设计为先进先执行
     */
    public void addInterceptor(Interceptor<T, R, O> interceptor) {
        this.interceptors.add(interceptor);
    }

    public int getInterceptorCount() {
        return this.interceptors.size();
    }

    public void reset() {
        index = 0;
    }

    public void setRequest(T request) {
        this.request = request;
    }

    @Override
    public T getRequest() {
        return this.request;
    }

    public R start() {
        reset();
        return proceed(request);
    }
}
