/*
 * Receives log records, flushes them, and uploads them, reporting through an UploadCallback;
 * allowReject lets the upload be refused (e.g. nothing to send).
 */
package com.dalveren.splogger.handler;

import com.dalveren.splogger.SpLogger;
import com.dalveren.splogger.data.Log;

public interface LogHandler {
    void log(Log log);
    void flush();

    void upload(boolean allowReject, SpLogger.UploadCallback uploadCallback);
}
