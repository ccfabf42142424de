/*
 * Contract for a looper monitoring module that covers ANR detection, message queue dumps and early
 * input-ANR protection, with a lock and cache directory shared by its dump files.
 */
package com.dalveren.luban.api.looper;

import android.app.Application;

import com.dalveren.luban.base.filecache.service.FileCacheDir;

import java.util.concurrent.locks.Lock;

public interface LooperModuleApi {
  FileCacheDir cacheDir();
  Lock fileLock();
  boolean isListeningToFd(boolean z);
  void onAnrDetected(String anrTime, long anrFileTimeStamp);

  void dumpMessageQueue(String tag, boolean isANR, String desc, long startTime);

  /**
   * Takes sixteen positional settings, many of them booleans in a row, so argument order must
   * match exactly; swapped flags still compile.
   */
  void startInputAnrProtectV3Early(
      Application app,
      boolean enableThreadMsgCounter,
      long threadMsgThreshold,
      boolean msgCounterClear,
      long lastUpdateTime,
      long lastInterval,
      long delay,
      boolean isNoWarn,
      boolean isEnableLogcat,
      boolean isEnableFd,
      boolean logcatFilterDateTime,
      boolean logcatBySize,
      int logcatSizeLimit,
      boolean printMsgThrottling,
      boolean logAllStatus,
      boolean checkPlugin
  );
}
