package com.dalveren.networklib.log;

/**
 * Receives the network library's log lines; see {@link NetworkLogger}.
 */
public interface LogSink {

  void d(String tag, String msg);

  void i(String tag, String msg);

  void w(String tag, String msg);

  void e(String tag, String msg);

  void e(String tag, String msg, Throwable t);
}
