/*
 * Defines logging operations: plain logging, logging with a success or failure callback, error
 * logging, and configuration from a LoggerConfig. That config supplies the logger url, user id and
 * token, and reacts to state and environment changes. LoggerDefaults routes a call to
 * logWithCallback and clears the callback first when the mask asks for it.
 */
package com.dalveren.addon.logger;

/**
 * Interface to a general set of logger action
 */
public interface Logger {
    void log(String message, Object data);

    void logWithCallback(String message, Object data, LogCallback callback);

    void logError(Throwable error);

    void configure(boolean debug, LoggerConfig config);

    public interface LoggerConfig {
        String getCustomLoggerUrl(boolean flag);

        long getUserId();

        String getToken();

        void onLoggerStateChange(int state);

        java.util.Set<String> onEnvironmentChanged(String environment);
    }

    public interface LogCallback {
        void onSuccess();

        void onFailure(Throwable error);
    }

    public static final class LoggerDefaults {
        // Applies the default (null) callback when bit 4 of the mask is set
        public static void logWithCallback$default(Logger logger, String message, Object data, LogCallback callback, int mask, Object superCall) {
            // A non-null superCall is rejected with an exception before anything is logged.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: log");
            } else {
                // With mask 4, as LogBridge passes, 4 & 4 is nonzero and the callback becomes
                // null; with mask 0 the given callback is kept.
                if ((mask & 4) != 0) {
                    callback = null;
                }

                logger.logWithCallback(message, data, callback);
            }
        }
    }
}
