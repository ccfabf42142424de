package com.dalveren.sz.mediasdk.load

/** The answer of one load the host makes for the media SDK: the result, or an error code and message. */
interface LoadCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(code: Int, message: String?)
}
