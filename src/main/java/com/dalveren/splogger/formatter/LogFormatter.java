/*
 * Converts a Log record into its String form through format.
 */
package com.dalveren.splogger.formatter;

import com.dalveren.splogger.data.Log;

public final class LogFormatter {

    public final String format(Log log) {
        throw null;
    }
}
