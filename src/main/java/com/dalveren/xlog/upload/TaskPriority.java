package com.dalveren.xlog.upload;

/**
 * Upload task priority; the value is stored in the task table and a larger one runs first.
 */
public enum TaskPriority {
    LOW,
    COMMON,
    HIGH;

    public int getValue() {
        return ordinal();
    }
}
