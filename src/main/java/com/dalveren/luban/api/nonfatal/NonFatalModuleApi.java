/*
 * Contract for reporting non-fatal throwables, optionally with a report type, extra map and
 * product info, plus a video-thermal variant that carries a thread and a map of stack snapshots.
 */
package com.dalveren.luban.api.nonfatal;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NonFatalModuleApi {
  void report(Throwable throwable);
  void report(Throwable throwable, NonFatalModuleApi.ReportType reportType, Map<String, String> map, String productInfo);

  Object reportExistsData(Continuation<? super Unit> $completion);


  void reportVideoThermalNonfatal(
      Throwable throwable,
      Map<String, String> extraInfo,
      Thread thread,
      Map<Thread, StackTraceElement[]> stackInfo);

  enum ReportType {
    DEFAULT,
    CRITICAL,
    NONFATAL_VIDEO_THERMAL,
  }
}
