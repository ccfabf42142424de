/*
 * Receives log records, closes, and requests uploads reported through an UploadCallback,
 * optionally clearing retention time.
 */
package com.dalveren.splogger.handler;

import com.dalveren.splogger.SpLogger;
import com.dalveren.splogger.data.Log;

public interface LogHandler {
    void handle(Log log);
    void close();

    void request(boolean clearRetentionTime, SpLogger.UploadCallback uploadCallback);
}
