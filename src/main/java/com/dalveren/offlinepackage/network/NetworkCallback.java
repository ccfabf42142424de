package com.dalveren.offlinepackage.network;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Result of an offline package request; code -1 means the request itself failed.
 */
public interface NetworkCallback<T> {

    void onSuccess(Request request, Response response, T result);

    void onFailure(Request request, int code, String message);
}
