/*
 * Receives either the parsed result or an error code and message for a request.
 */
package com.dalveren.network.base.interfaces;

public interface ResponseCallback<T> {

    void onSuccess(T res);

    void onError(int errorCode, String errorMsg);
}
