package com.dalveren.core.net;

import com.dalveren.log.LogUtil2;
import com.dalveren.networklib.log.LogSink;

/**
 * Enum singleton routing the network library's log calls to LogUtil2.
 */
public enum NetLogImp implements LogSink {
  INSTANCE;

  @Override
  public void d(String tag, String msg) {
    LogUtil2.debug(tag, msg);
  }

  @Override
  public void e(String tag, String msg, Throwable tr) {
    // The msg text is not logged here; only the tag and throwable are.
    LogUtil2.logException(tag, tr);
  }

  @Override
  public void e(String tag, String msg) {
    LogUtil2.error(tag, msg);
  }

  @Override
  public void i(String tag, String msg) {
    LogUtil2.info(tag, msg);
  }

  public void v(String tag, String msg) {
    LogUtil2.verbose(tag, msg);
  }

  @Override
  public void w(String tag, String msg) {
    LogUtil2.warn(tag, msg);
  }
}
