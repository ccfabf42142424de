package com.dalveren.twisted.config.core;

/**
 * A logger interface to output Twisted module log.
 */
public interface ConfigLogger {

    /**
     * Output debug log.
     *
     * @param module module name.
     * @param msg    log string.
     */
    void d(String module, String msg);

    /**
     * Output info log.
     *
     * @param module module name.
     * @param msg    log string.
     */
    void i(String module, String msg);

    /**
     * Output warn log.
     *
     * @param module module name.
     * @param msg    log string.
     */
    void w(String module, String msg);

    /**
     * Output error log.
     *
     * @param module module name.
     * @param msg    log string.
     */
    void e(String module, String msg);
}
