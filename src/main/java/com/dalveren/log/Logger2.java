/*
 * Declares tagged logging at five levels, each taking a message plus varargs parameters, and one
 * call that logs a throwable's stack trace.
 */
package com.dalveren.log;

/**
 * 封装一层，屏蔽具体的实现。
 */
public interface Logger2 {

    void debug(String tag, String message, Object... params);

    void error(String tag, String message, Object... params);

    void logErrStackTrace(String tag, Throwable throwable);

    void info(String tag, String message, Object... params);

    void verbose(String tag, String message, Object... params);

    void warn(String tag, String message, Object... params);

}
