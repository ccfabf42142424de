package com.dalveren.addon.file.proto;

/**
 * Outcome of opening a file: the id that later calls take and the file's path, or an error.
 */
public abstract class OpenCallback {
    public abstract void onSuccess(String fileId, String filePath);

    public abstract void onFailure(int errorCode, String errorMessage);

    /** Reports an error; the provider's name for {@link #onFailure}. */
    public void onError(int errorCode, String errorMessage) {
        onFailure(errorCode, errorMessage);
    }
}
