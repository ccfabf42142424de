package com.dalveren.addon.file.proto;

/**
 * Outcome of a close, read or write call on an open file: a result string, or an error code and
 * message.
 */
public abstract class FileCallback {
    public abstract void onSuccess(String data);

    public abstract void onFailure(int errorCode, String errorMessage);

    /** Reports an error; the provider's name for {@link #onFailure}. */
    public void onError(int errorCode, String errorMessage) {
        onFailure(errorCode, errorMessage);
    }
}
