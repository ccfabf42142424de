package com.dalveren.baseconfig;

/**
 * The logger the base libraries (e.g. the key-value store) write through.
 */
public interface BaseConfig {

    void d(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);

    void e(String tag, String message, Throwable throwable);
}
