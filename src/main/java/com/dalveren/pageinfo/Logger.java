/*
 * Pluggable logging sink with a tagged debug call and a tagged error call that also receives a
 * Throwable.
 */
package com.dalveren.pageinfo;

public interface Logger {

    void debug(String tag, String msg);

    void error(String tag, String msg, Throwable e);
}
