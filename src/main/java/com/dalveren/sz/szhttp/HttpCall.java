package com.dalveren.sz.szhttp;

/**
 * 一次 HTTP 请求：异步 enqueue 或同步 execute，结果已从响应信封中取出。
 */
public interface HttpCall<T> extends Cloneable {

    void enqueue(HttpCallback<T> callback);

    T execute() throws HttpError;

    void cancel();

    boolean isCanceled();

    HttpCall<T> clone();
}
