/*
 * Logging sink with error, info, debug and warning methods, each taking a tag and a message.
 */
package com.dalveren.ccms.util;

public interface LogPrinter {

    void e(String tag, String msg);

    void i(String tag, String msg);

    void d(String tag, String msg);

    void w(String tag, String msg);
}
