/*
 * Declares tagged logging at four levels, each taking a ContextHolder first, then the tag, message
 * and varargs parameters.
 */
package com.dalveren.logger.log;

import com.dalveren.core.context.ContextHolder;

public interface ContextLogger {
    void verbose(ContextHolder context, String tag, String message, Object... params);

    void debug(ContextHolder context, String tag, String message, Object... params);

    void info(ContextHolder context, String tag, String message, Object... params);

    void warn(ContextHolder context, String tag, String message, Object... params);
}
