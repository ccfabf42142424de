package com.dalveren.sz.szhttp;

/**
 * HttpCall 的结果回调，在调用方指定的回调线程上执行。
 */
public interface HttpCallback<T> {

    void onSuccess(T data);

    void onError(HttpError error);

    /**
     * 校验解析出的数据；不通过时会上报，但数据仍交给 onSuccess。
     */
    default boolean shouldAccept(T data) {
        return true;
    }
}
