package com.dalveren.xlog.upload;

/**
 * Upload task state as stored in the task table; PENDING..UPLOADING are the unfinished ones.
 */
public enum TaskStatus {
    PENDING,
    GETTING_LOG,
    UPLOADING,
    SUCCESS;

    public int getValue() {
        return ordinal();
    }
}
