package com.dalveren.xlog.interfaces;

/**
 * Result of a log service request. Failures carry an HttpException (or other error object).
 */
public interface ResponseListener<T> {
    void onSuccess(T data);

    void onFailure(Object error);
}
