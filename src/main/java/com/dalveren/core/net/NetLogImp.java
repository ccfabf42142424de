/*
 * Each log level maps one-to-one onto the LogUtil method of the same level with the same tag; the
 * three-argument error form goes to LogUtil.logException.
 */
package com.dalveren.core.net;

import com.dalveren.log.LogUtil;
import com.dalveren.networklib.log.LogSink;

/**
 * Enum singleton routing the network library's log calls to LogUtil.
 */
public enum NetLogImp implements LogSink {
  INSTANCE;

  @Override
  public void d(String tag, String msg) {
    LogUtil.debug(tag, msg);
  }

  @Override
  public void e(String tag, String msg, Throwable tr) {
    LogUtil.logException(tag, tr);
  }

  @Override
  public void e(String tag, String msg) {
    LogUtil.error(tag, msg);
  }

  @Override
  public void i(String tag, String msg) {
    LogUtil.info(tag, msg);
  }

  public void v(String tag, String msg) {
    LogUtil.verbose(tag, msg);
  }

  @Override
  public void w(String tag, String msg) {
    LogUtil.warn(tag, msg);
  }
}
