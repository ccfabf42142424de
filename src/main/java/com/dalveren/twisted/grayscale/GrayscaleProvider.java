/*
 * Contract whose one method hands out a non-null GrayscaleLogger.
 */
package com.dalveren.twisted.grayscale;

import androidx.annotation.NonNull;

/**
 * Provides the logger.
 */
public interface GrayscaleProvider {

    @NonNull
    GrayscaleLogger getLogger();
}
