/*
 * Three-level logging callback, each call taking a tag and a message.
 */
package com.dalveren.html2bitmap.request;

public interface LogSink {
    void info(String tag, String message);
    void warn(String tag, String message);
    void error(String tag, String message);
}
