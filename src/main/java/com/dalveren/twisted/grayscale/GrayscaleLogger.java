/*
 * Logging contract that takes a tag with either a debug message or a Throwable.
 */
package com.dalveren.twisted.grayscale;

import androidx.annotation.NonNull;

public interface GrayscaleLogger {

    void d(@NonNull String tag, @NonNull String message);

    void error(@NonNull String tag, @NonNull Throwable error);
}
