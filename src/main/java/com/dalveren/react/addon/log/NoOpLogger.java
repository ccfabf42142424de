package com.dalveren.react.addon.log;

import com.dalveren.addon.logger.Logger;

/**
 * Logger that discards every call. Callbacks passed to logWithCallback are never invoked.
 */
public class NoOpLogger implements Logger {
    @Override
    public void log(String category, Object message) {}

    @Override
    public void logWithCallback(String category, Object message, LogCallback callback) {}

    @Override
    public void logError(Throwable throwable) {}

    @Override
    public void configure(boolean showDebug, LoggerConfig config) {}
}
