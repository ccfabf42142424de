package com.dalveren.sz.printer;

/**
 * Log sink of the printer module, handed in through PrinterConfig.
 */
public interface Logger {

    void d(String tag, String msg);

    void e(String tag, String msg, Throwable throwable);

    void i(String tag, String msg);

    boolean isAllowed();
}
