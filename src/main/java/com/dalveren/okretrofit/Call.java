package com.dalveren.okretrofit;

import java.io.IOException;

/**
 * One request of a service interface method: run once, synchronously or enqueued.
 */
public interface Call<T> extends Cloneable {
    Response<T> execute() throws IOException;

    void enqueue(Callback<T> callback);

    void cancel();

    boolean isCanceled();

    Call<T> clone();
}
